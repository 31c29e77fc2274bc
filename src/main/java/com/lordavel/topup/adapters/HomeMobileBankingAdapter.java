package com.lordavel.topup.adapters;

import android.view.View;

import com.lordavel.topup.fragments.MobileBankingHost;
import com.lordavel.topup.model.MBankingModel;

import java.util.ArrayList;

/** The mobile-banking services on the home screen; a tap opens the top-up for that service. */
public class HomeMobileBankingAdapter extends RowAdapter {
    public final MobileBankingHost listener;

    public HomeMobileBankingAdapter(ArrayList services, MobileBankingHost listener) {
        super(services);
        this.listener = listener;
    }

    @Override
    public String label(Object item) {
        return ((MBankingModel) item).name;
    }

    @Override
    public View.OnClickListener click(int position) {
        return new AdapterClickListener(this, items.get(position), 2);
    }
}
