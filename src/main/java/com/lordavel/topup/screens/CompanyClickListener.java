/*
 * Handles the company screen's taps. Action 0 closes it; 1 and 2 open the certificate's or the
 * trade licence's image, read from the URL stored in the view's tag.
 */
package com.lordavel.topup.screens;

import android.view.View;

/** Action 0 closes the screen; 1 and 2 show the certificate's or the trade licence's image. */
public final class CompanyClickListener implements View.OnClickListener {
    public final CompanyActivity activity;
    public final int action;

    public CompanyClickListener(CompanyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1 falls through to the trade licence.
        switch (action) {
            case 0 -> activity.finish();
            // The tag holds the URL that CompanyProfileListener stored; before the profile has
            // loaded it is null.
            case 1 -> activity.showImageDialog((String) activity.certificateImage.getTag());
            default -> activity.showImageDialog((String) activity.tradeLicenseImage.getTag());
        }
    }
}
