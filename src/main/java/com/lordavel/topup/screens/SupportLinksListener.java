/*
 * Turns the support-links response into click behavior for Complain's Telegram and WhatsApp cards.
 * After any status that parses, it posts DelayedTask code 3 to run 100 ms later.
 */
package com.lordavel.topup.screens;

import android.os.Handler;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SupportLinksListener implements Response.Listener {
    public final Complain activity;

    public SupportLinksListener(Complain activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        String tag = "@@@";
        String text = json.toString();
        // The whole response is logged at error level under the "@@@" tag before parsing.
        Log.e(tag, text);

        try {
            if (json.getBoolean("status")) {
                JSONObject url = json.getJSONObject("data");
                // messenger, youtube and about are read only to require that they exist. If any of
                // them is missing, an exception is thrown and no card listener is set.
                url.getString("messenger");
                String telegram = url.getString("telegram");
                String whatsapp = url.getString("whatsapp");
                url.getString("youtube");
                url.getString("about");
                CardView telegramCard = this.activity.telegramCard;
                // Codes 0 and 1 tell LinkClickListener which link it holds. Each new response
                // replaces the previous listeners.
                LinkClickListener telegramListener = new LinkClickListener(this, telegram, 0);
                telegramCard.setOnClickListener(telegramListener);
                CardView whatsappCard = this.activity.whatsappCard;
                LinkClickListener whatsappListener = new LinkClickListener(this, whatsapp, 1);
                whatsappCard.setOnClickListener(whatsappListener);
            }

            (new Handler()).postDelayed(new DelayedTask(3, this), 100L);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
