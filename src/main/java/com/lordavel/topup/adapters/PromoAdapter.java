/*
 * Lists promo codes as one-line rows and passes the tapped promo, with code 4, to
 * AdapterClickListener.
 */
package com.lordavel.topup.adapters;

import android.view.View;

import com.lordavel.topup.model.Promo;
import com.lordavel.topup.screens.PromoHost;

import java.util.ArrayList;

/** The promo codes; a tap opens the add-money form with that promo. */
public class PromoAdapter extends RowAdapter {
    public final PromoHost listener;

    public PromoAdapter(ArrayList promos, PromoHost listener) {
        super(promos);
        this.listener = listener;
    }

    @Override
    public String label(Object item) {
        Promo promo = (Promo) item;
        // With promoCode "A1", bonusValue "50", bonusType "flat" and minAmount "200" the row reads
        // "A1: 50 flat (min 200)".
        return promo.promoCode + ": " + promo.bonusValue + " " + promo.bonusType + " (min " + promo.minAmount + ")";
    }

    @Override
    public View.OnClickListener click(int position) {
        return new AdapterClickListener(this, items.get(position), 4);
    }
}
