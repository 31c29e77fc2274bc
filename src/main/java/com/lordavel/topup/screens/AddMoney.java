/*
 * The add-money screen. onCreate works out the endpoint from the native string, connects three
 * lists to shared ArrayLists, and sends one GET whose reply fills banks, wallets and promos before
 * all three adapters are refreshed. The data is loaded only when the activity is created, not on
 * resume. A tap on a bank or wallet starts AllBanksActivity with that account's fields as extras.
 * A wallet takes the bank path, because MobileGateway carries the same fields.
 */
package com.lordavel.topup.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavel.topup.R;
import com.lordavel.topup.adapters.BankGatewayAdapter;
import com.lordavel.topup.adapters.MobileGatewayAdapter;
import com.lordavel.topup.adapters.PromoAdapter;
import com.lordavel.topup.addmoney.AllBanksActivity;
import com.lordavel.topup.extras.Helpers;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.model.BankGateway;
import com.lordavel.topup.model.MobileGateway;
import com.lordavel.topup.model.Promo;
import com.lordavel.topup.utils.Base;

import j0.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Add money: the banks, mobile wallets and promos from one request. A tap on a bank or wallet opens
 * its form; a tap on a promo opens the form with that promo.
 */
public class AddMoney extends g.i implements BankGatewayAdapter.OnItemClick, MobileGatewayAdapter.OnItemClick {
    /**
     * Stays null unless the native string splits into exactly three parts.
     */
    public String addMoneyUrl;
    public SharedPreferenceManager prefs;
    /**
     * These three lists are handed to their adapters by reference and filled in place by the
     * reply.
     */
    public final ArrayList<BankGateway> banks = new ArrayList<>();
    public final ArrayList<MobileGateway> gateways = new ArrayList<>();
    public final ArrayList<Promo> promos = new ArrayList<>();

    static {
        System.loadLibrary("native-lib");
    }

    private native String addMoney();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        // The first two parts go through Base.decode and the third is appended to the result.
        String[] parts = addMoney().split(":");
        if (parts.length == 3) {
            addMoneyUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefs = new SharedPreferenceManager(this);
        findViewById(R.id.backBtn).setOnClickListener(new ActionClickListener(this, 1));
        // list returns its adapter so the reply handler can refresh that same instance.
        x_2 bankAdapter = list(R.id.bankList, new BankGatewayAdapter(banks, this));
        x_2 gatewayAdapter = list(R.id.mobileList, new MobileGatewayAdapter(gateways, this));
        x_2 promoAdapter = list(R.id.promoList, new PromoAdapter(promos, new PromoHost(this)));

        // The lists are not cleared first, which is safe only because this request is sent once
        // per activity instance.
        Helpers.get(this, addMoneyUrl, prefs, result -> {
            try {
                JSONObject json = (JSONObject) result;
                // With a false status nothing is added and the lists stay empty.
                if (json.getBoolean("status")) {
                    JSONObject data = json.getJSONObject("data");
                    // The arrays are read in the order banks, mobile, promos, and all three must
                    // be present or the reply is rethrown as an unchecked exception.
                    JSONArray items = data.getJSONArray("banks");
                    for (int i = 0; i < items.length(); i++) {
                        banks.add(gateway(items.getJSONObject(i), new BankGateway()));
                    }
                    items = data.getJSONArray("mobile");
                    for (int i = 0; i < items.length(); i++) {
                        gateways.add(gateway(items.getJSONObject(i), new MobileGateway()));
                    }
                    items = data.getJSONArray("promos");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        Promo promo = new Promo();
                        promo.promoCode = item.getString("promo_code");
                        promo.bonusType = item.getString("bonus_type");
                        promo.bonusValue = item.getString("bonus_value");
                        promo.minAmount = item.getString("min_amount");
                        promos.add(promo);
                    }
                    // The adapters are refreshed only after all three lists are complete.
                    bankAdapter.notifyDataSetChanged();
                    gatewayAdapter.notifyDataSetChanged();
                    promoAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Gives the RecyclerView with this id a vertical layout and the adapter, and returns that
     * adapter.
     */
    private x_2 list(int id, x_2 adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * Generic so one parser fills both BankGateway and its subclass MobileGateway; all six keys
     * are required, and a missing one throws JSONException.
     */
    private static <T extends BankGateway> T gateway(JSONObject item, T gateway) throws JSONException {
        gateway.id = item.getInt("id");
        gateway.name = item.getString("name");
        gateway.logo = item.getString("logo");
        gateway.acNumber = item.getString("ac_number");
        gateway.acHolder = item.getString("ac_holder");
        gateway.country = item.getString("country");
        return gateway;
    }

    @Override
    public void onItemClick(BankGateway item) {
        // AllBanksActivity displays name, ac_number, ac_holder and country; logo and id are put in
        // too, but it does not list them.
        startActivity(new Intent(this, AllBanksActivity.class)
                .putExtra("logo", item.logo)
                .putExtra("name", item.name)
                .putExtra("id", item.id)
                .putExtra("ac_number", item.acNumber)
                .putExtra("ac_holder", item.acHolder)
                .putExtra("country", item.country));
    }

    @Override
    public void onItemClick(MobileGateway item) {
        // The cast selects the BankGateway overload; without it the call would resolve to this
        // method again and recurse forever.
        onItemClick((BankGateway) item);
    }
}
