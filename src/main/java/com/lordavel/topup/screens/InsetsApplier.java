package com.lordavel.topup.screens;

import android.graphics.Insets;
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
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
