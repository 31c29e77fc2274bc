package com.lordavel.topup.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordavel.topup.R;

/** The chat with one agent, opened with the agent's name and id. */
public class MessageActivity extends g.i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.infoText)).setText(getIntent().getStringExtra("name") + " " + getIntent().getIntExtra("id", 0));
        findViewById(R.id.backBtn).setVisibility(View.GONE);
    }
}
