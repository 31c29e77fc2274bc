/*
 * Builds the top-up form for one mobile-banking service from the launching intent's sName and
 * balance extras, and gets the request address from the native mobileBanking() string. Each tap on
 * submit builds a new PIN dialog and gives its confirm button a TopUpClickListener holding the
 * service name, account type, number and amount. The loading and prefs fields are read later by
 * TopUpResponseListener and TopUpRequest.
 */
package com.lordavel.topup.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lordavel.topup.R;
import com.lordavel.topup.extras.Helpers;
import com.lordavel.topup.extras.Loading;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.utils.Base;

/**
 * Mobile-banking top-up for one service: number, amount and account type, then the PIN in a dialog
 * whose confirm button sends the request.
 */
public class MobileBanking extends g.i {
    public Loading loading;
    public SharedPreferenceManager prefs;
    public String bankingUrl;

    static {
        System.loadLibrary("native-lib");
    }

    private native String mobileBanking();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);
        // The native string is split on colons, and only a result of exactly three parts sets
        // bankingUrl, which otherwise stays null.
        String[] parts = mobileBanking().split(":");
        if (parts.length == 3) {
            bankingUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        loading = new Loading(this);
        prefs = new SharedPreferenceManager(this);
        String serviceName = getIntent().getStringExtra("sName");
        ((TextView) findViewById(R.id.serviceName)).setText(serviceName);
        ((TextView) findViewById(R.id.balanceText)).setText("Balance: ৳" + getIntent().getStringExtra("balance"));
        EditText numberInput = findViewById(R.id.numberInput);
        EditText amountInput = findViewById(R.id.amountInput);
        RadioButton personalRadio = findViewById(R.id.personalRadio);
        // Type, number and amount are read when submit is tapped, so edits made while the PIN
        // dialog is open do not reach its listener. With the personal radio unchecked, the type is
        // agent.
        findViewById(R.id.submitButton).setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_pin);
            EditText pinInput = dialog.findViewById(R.id.pinInput);
            String type = personalRadio.isChecked() ? "personal" : "agent";
            dialog.findViewById(R.id.confirmButton).setOnClickListener(new TopUpClickListener(this, pinInput,
                    serviceName, type, Helpers.trimmedText(numberInput), Helpers.trimmedText(amountInput), dialog));
            dialog.show();
        });
    }
}
