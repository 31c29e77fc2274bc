/*
 * Reuses the info layout to show the top-up amount taken from the amount extra, and turns the
 * layout's back button into a Home button.
 */
package com.lordavel.topup.screens;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lordavel.topup.R;

/** Confirms a finished top-up with its amount; the button goes back home. */
public class PurchaseConfirmActivity extends g.i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.infoText)).setText("Top-up successful: ৳" + getIntent().getStringExtra("amount"));
        Button homeButton = findViewById(R.id.backBtn);
        homeButton.setText("Home");
        // In the tests, this tap starts MainActivity and finishes this screen.
        homeButton.setOnClickListener(new ActionClickListener(this, 7));
    }
}
