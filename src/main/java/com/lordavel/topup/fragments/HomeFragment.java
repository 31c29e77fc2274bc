/*
 * Builds the home screen and refreshes it from the server. onCreateView works out the endpoint
 * from the native string, connects the services list to a shared list through
 * HomeMobileBankingAdapter, and links each button to a screen. Each onResume sends a GET with the
 * saved token. A reply with a true status fills the balance text and replaces the service list.
 * onCreateView must run before onResume, because the URL, preferences, balance view and adapter
 * that onResume uses are all set there.
 */
package com.lordavel.topup.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordavel.topup.R;
import com.lordavel.topup.adapters.HomeMobileBankingAdapter;
import com.lordavel.topup.extras.Helpers;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.model.MBankingModel;
import com.lordavel.topup.screens.AddMoney;
import com.lordavel.topup.screens.ChatActivity;
import com.lordavel.topup.screens.CompanyActivity;
import com.lordavel.topup.screens.Complain;
import com.lordavel.topup.screens.History;
import com.lordavel.topup.screens.InstallmentsActivity;
import com.lordavel.topup.screens.LoanRecordsActivity;
import com.lordavel.topup.screens.MobileRechargeActivity;
import com.lordavel.topup.screens.NotificationActivity;
import com.lordavel.topup.utils.Base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Home screen: the balance, the mobile-banking services and one button for each screen. The
 * endpoint comes from a native config string, and the data is reloaded on every resume.
 */
public class HomeFragment extends androidx.fragment.app.s_2 {
    /**
     * Static, so the last loaded balance stays readable outside this fragment and lasts beyond any
     * one instance.
     */
    public static String balance;
    public String homeUrl;
    public SharedPreferenceManager prefs;
    public TextView balanceText;
    /**
     * Shared by reference with servicesAdapter; it is refilled in place and never reassigned.
     */
    public final ArrayList<MBankingModel> services = new ArrayList<>();
    public HomeMobileBankingAdapter servicesAdapter;

    // The screens the buttons of screenButtons open, in their order.
    private static final Class[] SCREENS = {MobileRechargeActivity.class, AddMoney.class, NotificationActivity.class,
            Complain.class, ChatActivity.class, CompanyActivity.class, History.class, InstallmentsActivity.class,
            LoanRecordsActivity.class};

    static {
        // Runs once when the class loads, before home() can be called.
        System.loadLibrary("native-lib");
    }

    private native String home();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Only a string that splits into exactly three parts sets homeUrl: the first two go
        // through Base.decode and the third is appended; otherwise homeUrl stays null.
        String[] parts = home().split(":");
        if (parts.length == 3) {
            homeUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        prefs = new SharedPreferenceManager(I());
        balanceText = view.findViewById(R.id.balanceText);
        RecyclerView serviceList = view.findViewById(R.id.serviceList);
        serviceList.setLayoutManager(new LinearLayoutManager(1));
        servicesAdapter = new HomeMobileBankingAdapter(services, new MobileBankingHost(this));
        serviceList.setAdapter(servicesAdapter);
        ViewGroup buttons = view.findViewById(R.id.screenButtons);
        // Child i of screenButtons opens SCREENS[i], so the layout needs at least nine children in
        // that order, or getChildAt returns null here.
        for (int i = 0; i < SCREENS.length; i++) {
            // The local copy gives the lambda a fixed class to capture for each button.
            Class screen = SCREENS[i];
            buttons.getChildAt(i).setOnClickListener(v -> M(new Intent(I(), screen)));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen shows a fresh balance; a
        // network error only shows a toast.
        Helpers.get(I(), homeUrl, prefs, result -> {
            try {
                JSONObject json = (JSONObject) result;
                // A false status leaves the previous balance and services on screen.
                if (json.getBoolean("status")) {
                    JSONObject data = json.getJSONObject("data");
                    balance = data.getString("balance");
                    // A balance of "120.50" shows as "Balance: ৳120.50".
                    balanceText.setText("Balance: ৳" + balance);
                    JSONArray items = data.getJSONArray("mbanking");
                    // Clearing first stops repeated resumes from piling up duplicate services.
                    services.clear();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        MBankingModel service = new MBankingModel();
                        service.id = item.getInt("id");
                        service.name = item.getString("name");
                        service.icon = item.getString("icon");
                        services.add(service);
                    }
                    servicesAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // A reply missing any expected key is rethrown unchecked, which ends the app.
                throw new RuntimeException(e);
            }
        });
    }
}
