/*
 * Lists the banks as one-line rows by name and passes the tapped bank to the OnItemClick set at
 * construction.
 */
package com.lordavel.topup.adapters;

import android.view.View;

import com.lordavel.topup.model.BankGateway;

import java.util.ArrayList;

/** The banks money can be added from; a tap goes to the listener. */
public class BankGatewayAdapter extends RowAdapter {
    public interface OnItemClick {
        void onItemClick(BankGateway item);
    }

    public final OnItemClick listener;

    public BankGatewayAdapter(ArrayList banks, OnItemClick listener) {
        super(banks);
        this.listener = listener;
    }

    @Override
    public String label(Object item) {
        return ((BankGateway) item).name;
    }

    @Override
    public View.OnClickListener click(int position) {
        // Each adapter sharing AdapterClickListener passes its own number: 1 for banks, 2 for home
        // services, 3 for wallets and 4 for promos.
        return new AdapterClickListener(this, items.get(position), 1);
    }
}
