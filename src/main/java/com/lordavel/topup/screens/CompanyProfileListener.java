/*
 * Applies the company profile response to CompanyActivity. When status is true, it shows the trade
 * license and certificate images, stores each URL as its view's tag and sets the about text from
 * HTML. After any status that parses, it posts DelayedTask code 2 to run 100 ms later.
 */
package com.lordavel.topup.screens;

import android.os.Handler;
import android.text.Html;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyProfileListener implements Response.Listener {
    public final CompanyActivity activity;

    public CompanyProfileListener(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject req = (JSONObject) response;
        try {
            if (req.getBoolean("status")) {
                JSONObject data = req.getJSONObject("data");
                // All three keys must be present; if one is missing, an exception is thrown before
                // any view is changed.
                String trade_license = data.getString("trade_license");
                String certificate = data.getString("certificate");
                String aboutCompany = data.getString("about_company");
                com.bumptech.glide.b_2.c(this.activity).c(this.activity).r(trade_license).J(this.activity.tradeLicenseImage);
                com.bumptech.glide.b_2.c(this.activity).c(this.activity).r(certificate).J(this.activity.certificateImage);
                this.activity.tradeLicenseImage.setTag(trade_license);
                this.activity.certificateImage.setTag(certificate);
                // This overload exists only from API 24.
                this.activity.aboutText.setText(Html.fromHtml(aboutCompany, Html.FROM_HTML_MODE_LEGACY));
            }

            (new Handler()).postDelayed(new DelayedTask(2, this), 100L);
        } catch (JSONException e) {
            // A JSON error escapes as an unchecked exception, so the delayed task is not posted.
            throw new RuntimeException(e);
        }
    }
}
