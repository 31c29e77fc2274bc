package com.lordavel.topup.screens;

import android.view.View;
import android.view.WindowInsets;

/** Pads a screen's root view by the system bars, so no content lies under them. */
public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final int type;

    public InsetsApplier(int type) {
        this.type = type;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The system-window insets are the bars' on every API level from the app's minimum, 24.
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
