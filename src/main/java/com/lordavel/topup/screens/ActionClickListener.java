/*
 * Routes clicks from several screens by an integer action code fixed at construction. Code 0
 * validates the mobile recharge form on MobileRechargeActivity, builds a JSON body from it and
 * enqueues the recharge call. Codes 1 to 6 finish the host screen, and any other code opens
 * MainActivity from PurchaseConfirmActivity and then finishes it. Each branch casts the host to
 * the screen class that its code expects, so a code only works with that class.
 */
package com.lordavel.topup.screens;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lordavel.topup.MainActivity;
import com.lordavel.topup.extras.Helpers;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Each branch casts this to a concrete screen. If the host's class does not match the action,
     * a ClassCastException is thrown when the view is clicked, not when the listener is built.
     */
    public final g.i host;

    public ActionClickListener(g.i host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MobileRechargeActivity mobileRecharge;
        String amount;
        double amountValue;
        String type;
        String operatorName;
        String subOperator;
        String operatorId;

        switch (this.action) {
            case 0 -> {
                mobileRecharge = (MobileRechargeActivity) this.host;
                // Checks run in form order and stop at the first failure: operator, number,
                // amount, PIN. Only the operator check shows a toast; the others set an error on
                // the field and focus it.
                if (mobileRecharge.selectedOperator == null) {
                    Toast.makeText(mobileRecharge, "Please select operator", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Spaces and dashes are removed before validation, so "017 1234-5678" becomes
                // "01712345678", and that cleaned value is what gets sent.
                String mobile = mobileRecharge.mobileInput.getText().toString()
                        .trim()
                        .replace(" ", "")
                        .replace("-", "");

                if (mobile.isEmpty()) {
                    mobileRecharge.mobileInput.setError("Enter mobile number");
                    mobileRecharge.mobileInput.requestFocus();
                    return;
                }
                // Requires exactly 11 digits: "01", then one digit from 3 to 9, then eight more.
                // matches() tests the whole string, so any prefix or extra digit fails.
                if (!mobile.matches("01[3-9][0-9]{8}")) {
                    mobileRecharge.mobileInput.setError("Enter valid Bangladesh mobile number");
                    mobileRecharge.mobileInput.requestFocus();
                    return;
                }
                amount = Helpers.trimmedText(mobileRecharge.amountInput);

                if (amount.isEmpty()) {
                    mobileRecharge.amountInput.setError("Enter amount");
                    mobileRecharge.amountInput.requestFocus();
                    return;
                }

                try {
                    // The parsed value is used only for the range check below. The request carries
                    // the trimmed text itself, so "50.00" is sent as "50.00".
                    amountValue = Double.parseDouble(amount);
                } catch (Exception e) {
                    mobileRecharge.amountInput.setError("Invalid amount");
                    mobileRecharge.amountInput.requestFocus();
                    return;
                }
                if (amountValue <= 0) {
                    mobileRecharge.amountInput.setError("Amount must be greater than 0");
                    mobileRecharge.amountInput.requestFocus();
                    return;
                }

                String pin = Helpers.trimmedText(mobileRecharge.confirmInput);

                if (pin.isEmpty()) {
                    mobileRecharge.confirmInput.setError("Enter PIN");
                    mobileRecharge.confirmInput.requestFocus();
                    return;
                }
                // Anything other than a checked prepaid radio is sent as postpaid, including the
                // case where neither radio is checked.
                type = mobileRecharge.prepaidRadio.isChecked()
                        ? "prepaid"
                        : "postpaid";

                // A null operator name or code becomes an empty string, so those entries never
                // hold null. operator_id is the String.valueOf text of the id.
                operatorName = mobileRecharge.selectedOperator.name != null
                        ? mobileRecharge.selectedOperator.name
                        : "";
                subOperator = mobileRecharge.selectedOperator.code != null
                        ? mobileRecharge.selectedOperator.code
                        : "";
                operatorId = String.valueOf(mobileRecharge.selectedOperator.id);
                // Eight keys in total; sub_operator and operator_code both carry the operator's
                // code value. A HashMap has no key order, so the field order in the JSON is not
                // fixed.
                HashMap<String, String> data = new HashMap<>();

                data.put("number", mobile);
                data.put("operator_name", operatorName);
                data.put("sub_operator", subOperator);

                // Backend id
                data.put("operator_id", operatorId);

                // Operator code
                data.put("operator_code", subOperator);

                data.put("amount", amount);
                data.put("type", type);
                data.put("pin", pin);

                String json = new Gson().toJson(data);

                // Debug logs of the request fields; the PIN is not among them.
                android.util.Log.d(
                        "MobileRecharge",
                        "=================================");

                android.util.Log.d(
                        "MobileRecharge",
                        "NUMBER = " + mobile);

                android.util.Log.d(
                        "MobileRecharge",
                        "OPERATOR = " + operatorName);

                android.util.Log.d(
                        "MobileRecharge",
                        "OPERATOR ID = " + operatorId);

                android.util.Log.d(
                        "MobileRecharge",
                        "OPERATOR CODE = " + subOperator);

                android.util.Log.d(
                        "MobileRecharge",
                        "SUB OPERATOR = " + subOperator);

                android.util.Log.d(
                        "MobileRecharge",
                        "AMOUNT = " + amount);

                android.util.Log.d(
                        "MobileRecharge",
                        "TYPE = " + type);

                android.util.Log.d(
                        "MobileRecharge",
                        "=================================");

                // JSON request body; a charset is added to the media type when it declares none
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // The parsed type already names utf-8, so charset(null) returns UTF-8 and the else
                // branch runs. The re-parse branch is reached only for a type string without a
                // charset.
                Charset charset = StandardCharsets.UTF_8;
                if (mediaType != null) {
                    Charset declaredCharset = mediaType.charset(null);
                    if (declaredCharset == null) {
                        mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                    } else {
                        charset = declaredCharset;
                    }
                }
                byte[] bytes = json.getBytes(charset);
                int length = bytes.length;
                // With offset 0 and the full array length this check cannot fail; for example, a
                // 120-byte body passes with offset 0 and count 120.
                Util.checkOffsetAndCount(bytes.length, 0, length);
                RequestBody body = RequestBody.create(mediaType, bytes, 0, length);
                // The button is disabled and relabelled before the call; RechargeCallback
                // handles the result.
                mobileRecharge.submitButton.setEnabled(false);
                mobileRecharge.submitButton.setText("PROCESSING...");
                // The header value is "Bearer " followed by authToken, so a null token gives
                // "Bearer null". enqueue is asynchronous, so onClick returns before any result
                // arrives.
                mobileRecharge.apiService.recharge(
                                "Bearer " + mobileRecharge.authToken,
                                body
                        )
                        .enqueue(new RechargeCallback(mobileRecharge));
                return;

            }
            // Codes 1 to 6 only close their host screen.
            case 1 -> {
                AddMoney addMoney = (AddMoney) this.host;
                addMoney.finish();
            }
            case 2 -> {
                ChatActivity chatActivity = (ChatActivity) this.host;
                chatActivity.finish();
            }
            case 3 -> {
                History history = (History) this.host;
                history.finish();
            }
            case 4 -> {
                InstallmentsActivity installmentsActivity = (InstallmentsActivity) this.host;
                installmentsActivity.finish();
            }
            case 5 -> {
                LoanRecordsActivity loanRecordsActivity = (LoanRecordsActivity) this.host;
                loanRecordsActivity.finish();
            }
            case 6 -> {
                NotificationActivity notificationActivity = (NotificationActivity) this.host;
                notificationActivity.finish();
            }
            // Any code outside 0 to 6 lands here. MainActivity is started before the host is
            // finished, so the host is still a live context when it launches the new screen.
            default -> {
                PurchaseConfirmActivity purchaseConfirmActivity = (PurchaseConfirmActivity) this.host;
                purchaseConfirmActivity.startActivity(new Intent(purchaseConfirmActivity, MainActivity.class));
                purchaseConfirmActivity.finish();
            }
        }
    }
}
