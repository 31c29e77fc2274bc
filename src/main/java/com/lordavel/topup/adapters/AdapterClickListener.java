/*
 * Dispatches a row click to one of five behaviours chosen by the integer type given at
 * construction, casting the stored adapter and item to the types that behaviour expects. Type 0
 * moves the operator selection in RechargeOperatorAdapter and copies the chosen operator into
 * MobileRechargeActivity. Types 1 and 3 forward the item to the adapter's listener, and type 2
 * opens MobileBanking with the item's details. Any other value opens AllBanksActivity carrying the
 * promo's terms. Type, adapter and item must agree, or a cast fails only when the row is clicked.
 */
package com.lordavel.topup.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.s_2;

import com.lordavel.topup.addmoney.AllBanksActivity;
import com.lordavel.topup.fragments.HomeFragment;
import com.lordavel.topup.fragments.MobileBankingHost;
import com.lordavel.topup.model.BankGateway;
import com.lordavel.topup.model.MBankingModel;
import com.lordavel.topup.model.MobileGateway;
import com.lordavel.topup.model.Promo;
import com.lordavel.topup.model.ServiceCatalogResponse;
import com.lordavel.topup.screens.MobileBanking;
import com.lordavel.topup.screens.MobileRechargeActivity;
import com.lordavel.topup.screens.MobileRechargeHost;
import com.lordavel.topup.screens.PromoHost;

import j0.x_2;
import j0.y_2;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 is operator, 1 is bank gateway, 2 is mobile banking, 3 is mobile
     * gateway, and any other value is promo.
     */
    public final int type;
    public final x_2 adapter;
    /**
     * For type 0 this is the row's OperatorViewHolder rather than a data item, so the position is
     * worked out at click time; for the other types it is the model object itself.
     */
    public final Object item;

    public AdapterClickListener(x_2 adapter, Object obj, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.item;
        x_2 adapter = this.adapter;
        switch (this.type) {
            case 0:
                RechargeOperatorAdapter rechargeAdapter = (RechargeOperatorAdapter) adapter;
                int adapterPosition = ((RechargeOperatorAdapter.OperatorViewHolder) obj).b();
                // The value from b() is used as an index into operators. A value of -1, or one at
                // or past the list end, makes the click do nothing.
                if (adapterPosition == -1 || adapterPosition >= rechargeAdapter.operators.size()) {
                    return;
                }

                int previousPosition = rechargeAdapter.selectedPosition;
                rechargeAdapter.selectedPosition = adapterPosition;

                y_2 observer = rechargeAdapter.a;

                // The old row is passed to c only when it was a valid index and differs from the
                // new one. With previous 2 and a click on 5, this gives c(2) then c(5); clicking
                // the already selected row 5 gives only c(5); with previous -1, only c(5).
                if (previousPosition >= 0 && previousPosition < rechargeAdapter.operators.size()) {
                    if (previousPosition != rechargeAdapter.selectedPosition) {
                        observer.c(previousPosition);
                    }
                }

                observer.c(rechargeAdapter.selectedPosition);

                if (rechargeAdapter.selectionListener != null) {
                    MobileRechargeHost host = rechargeAdapter.selectionListener;
                    ServiceCatalogResponse.Operator selectedOperator =
                            (ServiceCatalogResponse.Operator) rechargeAdapter.operators.get(rechargeAdapter.selectedPosition);

                    // The host's target is cast to MobileRechargeActivity, so a host built around
                    // any other object fails here.
                    MobileRechargeActivity activity = (MobileRechargeActivity) host.target;
                    if (selectedOperator != null) {
                        activity.selectedOperator = selectedOperator;
                        // A manual pick always sets selectedIndex back to -1.
                        activity.selectedIndex = -1;

                        Log.d("MobileRecharge",
                                "MANUAL OPERATOR SELECTED = " + selectedOperator.name +
                                        " | ID = " + selectedOperator.id +
                                        " | CODE = " + selectedOperator.code);
                    }
                }
                break;

            case 1:
                BankGatewayAdapter bankAdapter = (BankGatewayAdapter) adapter;
                // Only hands the BankGateway to the adapter's listener; this class does no
                // navigation for bank rows.
                bankAdapter.listener.onItemClick((BankGateway) obj);
                break;

            case 2:
                HomeMobileBankingAdapter mBAdapter = (HomeMobileBankingAdapter) adapter;
                MobileBankingHost host = mBAdapter.listener;
                MBankingModel p = (MBankingModel) obj;

                s_2 fragment = host.fragment;

                // The Intent carries the HomeFragment balance as read at click time, plus the
                // item's id, name and icon. It is built with the fragment's I() as context and
                // passed to the fragment's M.
                fragment.M(new Intent(fragment.I(), MobileBanking.class)
                        .putExtra("balance", HomeFragment.balance)
                        .putExtra("mId", p.id)
                        .putExtra("sName", p.name)
                        .putExtra("sIcon", p.icon));
                break;

            case 3:
                MobileGatewayAdapter mAdapter = (MobileGatewayAdapter) adapter;
                mAdapter.listener.onItemClick((MobileGateway) obj);
                break;

            default:
                PromoAdapter promoAdapter = (PromoAdapter) adapter;
                PromoHost pHost = promoAdapter.listener;
                // Promo clicks do nothing when the adapter has no listener.
                if (pHost != null) {
                    Promo p2 = (Promo) obj;
                    Context context = pHost.context;

                    Intent intent = new Intent(context, AllBanksActivity.class);

                    // The bank fields are sent as null and id as 0, so only the four promo extras
                    // below carry data into AllBanksActivity.
                    intent.putExtra("logo", (String) null);
                    intent.putExtra("name", (String) null);
                    intent.putExtra("id", 0);
                    intent.putExtra("ac_number", (String) null);
                    intent.putExtra("ac_holder", (String) null);
                    intent.putExtra("country", (String) null);

                    intent.putExtra("promo_code", p2.promoCode);
                    intent.putExtra("bonus_type", p2.bonusType);
                    intent.putExtra("bonus_value", p2.bonusValue);
                    intent.putExtra("min_amount", p2.minAmount);

                    context.startActivity(intent);
                }
                break;
        }
    }
}
