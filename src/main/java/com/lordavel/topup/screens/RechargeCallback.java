/*
 * Handles the reply to a recharge submission for MobileRechargeActivity. Both outcomes first
 * re-enable the submit button and restore its label, then show one toast. A reply that is
 * unsuccessful, or successful with no body, builds its message from the error body; a successful
 * body shows its own message or a default chosen by its status.
 */
package com.lordavel.topup.screens;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordavel.topup.model.ApiResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RechargeCallback implements Callback<ApiResponse>
{
    /**
     * Used to reach the submit button and as the context for every toast.
     */
    public final MobileRechargeActivity activity;

    public RechargeCallback(MobileRechargeActivity rechargeActivity)
    {
        activity = rechargeActivity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
    {
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText("SUBMIT RECHARGE");
        Log.d("MobileRecharge", "Recharge HTTP CODE = " + response.code());
        String message;
        // A 2xx reply with a null body also lands here, where errorBody is null, so the message
        // stays e.g. 'Server error: 200'.
        if(!response.isSuccessful() || response.body() == null)
        {
            // Message precedence is this default, then the raw error body if it is non-empty, then
            // its JSON 'message' field if present.
            message = "Server error: " + response.code();
            try
            {
                ResponseBody errorBody = response.errorBody();
                if(errorBody != null)
                {
                    String errorBodyString = errorBody.string();
                    Log.e("MobileRecharge", "RECHARGE SERVER ERROR = " + errorBodyString);
                    if(!TextUtils.isEmpty(errorBodyString))
                    {
                        message = errorBodyString;
                        try
                        {
                            JsonObject jsonObject = new Gson().fromJson(errorBodyString, JsonObject.class);
                            if(jsonObject != null && jsonObject.has("message"))
                            {
                                message = jsonObject.get("message").getAsString();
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
            if(response.code() == 401)
            {
                message = "Unauthorized. Please login again.";
            }
            else if(response.code() == 422)
            {
                // The message is empty only when the body's JSON message was an empty string, e.g.
                // {"message":""}; otherwise a 422 keeps the server text.
                if(TextUtils.isEmpty(message))
                {
                    message = "Invalid recharge information.";
                }
            }
            else if(response.code() >= 500)
            {
                // Any code of 500 or above discards the server text, as 401 does above.
                message = "Server error. Please try again.";
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        else
        {
            ApiResponse responseBody = response.body();
            Log.d("MobileRecharge", "Recharge response = " + new Gson().toJson(responseBody));
            // A non-empty server message wins; otherwise status chooses between the success and
            // failure defaults.
            message = !TextUtils.isEmpty(responseBody.message) ? responseBody.message
                    : responseBody.status ? "Recharge successful" : "Recharge failed";
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable)
    {
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText("SUBMIT RECHARGE");
        Log.e("MobileRecharge", "=================================");
        Log.e("MobileRecharge", "RECHARGE REQUEST FAILED", throwable);
        Log.e("MobileRecharge", "MESSAGE = " + throwable.getMessage());
        Log.e("MobileRecharge", "=================================");
        // Reached when no HTTP reply arrived, e.g. on a timeout; a throwable without a message
        // shows 'Unknown network error'.
        String message = !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "Unknown network error";
        Toast.makeText(activity, "Network error: " + message, Toast.LENGTH_LONG).show();
    }
}
