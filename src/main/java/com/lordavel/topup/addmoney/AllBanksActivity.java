/*
 * Shows, one line each, the known extras the screen was started with, and hides the back button.
 */
package com.lordavel.topup.addmoney;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordavel.topup.R;

/** The add-money form, opened with a bank's or wallet's account, or with a promo. */
public class AllBanksActivity extends g.i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        Bundle extras = getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        // The order is fixed and absent keys are skipped, so a bank tap gives name, ac_number,
        // ac_holder and country lines; the logo and id it also passes are never shown.
        for (String key : new String[]{"name", "ac_number", "ac_holder", "country", "promo_code", "bonus_value", "min_amount"}) {
            if (extras.get(key) != null) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.infoText)).setText(text);
        findViewById(R.id.backBtn).setVisibility(View.GONE);
    }
}
