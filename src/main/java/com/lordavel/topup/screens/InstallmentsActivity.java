/*
 * Shows the shared info layout with the text "Installments" and a back button.
 */
package com.lordavel.topup.screens;

import android.os.Bundle;
import android.widget.TextView;

import com.lordavel.topup.R;

/** Installments screen, with a back button. */
public class InstallmentsActivity extends g.i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.infoText)).setText("Installments");
        // Action 4 is this screen's number in ActionClickListener; History uses 3 and loan records
        // 5.
        findViewById(R.id.backBtn).setOnClickListener(new ActionClickListener(this, 4));
    }
}
