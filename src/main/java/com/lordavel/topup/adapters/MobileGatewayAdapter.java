/*
 * Lists the mobile wallets as one-line rows by name and passes the tapped wallet to its
 * OnItemClick.
 */
package com.lordavel.topup.adapters;

import android.view.View;

import com.lordavel.topup.model.MobileGateway;

import java.util.ArrayList;

/** The mobile wallets money can be added from; a tap goes to the listener. */
public class MobileGatewayAdapter extends RowAdapter {
    public interface OnItemClick {
        void onItemClick(MobileGateway item);
    }

    public final OnItemClick listener;

    public MobileGatewayAdapter(ArrayList gateways, OnItemClick listener) {
        super(gateways);
        this.listener = listener;
    }

    @Override
    public String label(Object item) {
        return ((MobileGateway) item).name;
    }

    @Override
    public View.OnClickListener click(int position) {
        // The item is taken when the row is bound, and code 3 tells AdapterClickListener the tap
        // came from this wallet list.
        return new AdapterClickListener(this, items.get(position), 3);
    }
}
