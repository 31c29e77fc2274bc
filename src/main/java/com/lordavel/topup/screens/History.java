/*
 * Shows the shared info layout with the text "History" and a back button.
 */
package com.lordavel.topup.screens;

import android.os.Bundle;
import android.widget.TextView;

import com.lordavel.topup.R;

/** History screen, with a back button. */
public class History extends g.i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.infoText)).setText("History");
        // Each info screen gives the shared ActionClickListener its own number: 3 here, 4 for
        // installments, 5 for loan records.
        findViewById(R.id.backBtn).setOnClickListener(new ActionClickListener(this, 3));
    }
}
