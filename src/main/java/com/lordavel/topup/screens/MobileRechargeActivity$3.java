package com.lordavel.topup.screens;

import E5.T_2;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lordavel.topup.model.ApiResponse;

/**
 * Callback for the recharge submission. Both outcomes restore the submit button before anything
 * else.
 */
class MobileRechargeActivity$3 implements E5.h
{
    public final MobileRechargeActivity activity;

    public MobileRechargeActivity$3(MobileRechargeActivity rechargeActivity)
    {
        activity = rechargeActivity;
    }

    @Override
    public void a(E5.e_2 call, T_2 response)
    {
        // The button is re-enabled and relabelled on every response, so it is never left disabled
        // after a reply.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText("SUBMIT RECHARGE");
        Log.d("MobileRecharge", "Recharge HTTP CODE = " + response.a.l);
        String message;
        // A 2xx reply with no body counts as an error too. In that case, only the code and error
        // body are used.
        if(!response.a.isSuccessful() || response.b == null)
        {
            message = "Server error: " + response.a.l;
            try
            {
                i5.I_2 errorBody = response.c;
                if(errorBody != null)
                {
                    String errorBodyString = errorBody.u();
                    Log.e("MobileRecharge", "RECHARGE SERVER ERROR = " + errorBodyString);
                    if(!TextUtils.isEmpty(errorBodyString))
                    {
                        message = errorBodyString;
                        try
                        {
                            g4.h jsonObject = (g4.h) new E2.m_2().b(errorBodyString);
                            if(jsonObject != null && jsonObject.f.containsKey("message"))
                            {
                                message = ((g4.e_2) jsonObject.f.get("message")).a();
                            }
                        }
                        catch (Exception e)
                        {
                            // ignored
                        }
                    }
                }
            }
            catch (Exception e)
            {
                Log.e("MobileRecharge", "Error reading recharge error", e);
            }
            // Fixed texts replace the server's message for 401 and for any 5xx.
            if(response.a.l == 401)
            {
                message = "Unauthorized. Please login again.";
            }
            else if(response.a.l == 422)
            {
                // The message is empty here only when the JSON "message" field was an empty
                // string. The default "Server error: ..." text is never empty.
                if(TextUtils.isEmpty(message))
                {
                    message = "Invalid recharge information.";
                }
            }
            else if(response.a.l >= 500)
            {
                message = "Server error. Please try again.";
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        else
        {
            ApiResponse responseBody = (ApiResponse) response.b;
            Log.d("MobileRecharge", "Recharge response = " + new E2.m_2().f(responseBody));
            message = !TextUtils.isEmpty(responseBody.message) ? responseBody.message
                    : responseBody.status ? "Recharge successful" : "Recharge failed";
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void f(E5.e_2 call, Throwable throwable)
    {
        // A network failure also restores the button, the same way a response does.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText("SUBMIT RECHARGE");
        Log.e("MobileRecharge", "=================================");
        Log.e("MobileRecharge", "RECHARGE REQUEST FAILED", throwable);
        Log.e("MobileRecharge", "MESSAGE = " + throwable.getMessage());
        Log.e("MobileRecharge", "=================================");
        String message = !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "Unknown network error";
        Toast.makeText(activity, "Network error: " + message, Toast.LENGTH_LONG).show();
    }
}
