/*
 * Opens the given support link with ACTION_VIEW, so the system picks the app that handles that
 * URL.
 */
package com.lordavel.topup.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a support link; mode 0 is Telegram's, 1 WhatsApp's. */
public final class LinkClickListener implements View.OnClickListener {
    public final SupportLinksListener listener;
    public final String link;
    public final int mode;

    public LinkClickListener(SupportLinksListener listener, String link, int mode) {
        this.listener = listener;
        this.link = link;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // mode is never read here. If no installed app can handle the URI, startActivity throws
        // ActivityNotFoundException.
        listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
