/*
 * Shows recharge operators as cards, each with a name and logo, and keeps one selected index that
 * is drawn with a filled green background. f fills a card from the operator at its position and
 * resolves the logo to an absolute https address through fixImageUrl. It also attaches a type 0
 * AdapterClickListener, which moves the selection and reports the operator to
 * MobileRechargeActivity through selectionListener. setSelectedPosition changes the selection from
 * code. Both paths call c on the adapter's a field for the old and the new row.
 */
package com.lordavel.topup.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.n_2;
import com.lordavel.topup.R;
import com.lordavel.topup.model.ServiceCatalogResponse;
import com.lordavel.topup.screens.MobileRechargeActivity;
import com.lordavel.topup.screens.MobileRechargeHost;

import j0.W_2;
import j0.x_2;
import j0.y_2;

import java.util.ArrayList;
import java.util.Locale;

public class RechargeOperatorAdapter extends x_2 {

    public interface OnOperatorSelected {
    }

    public static class OperatorViewHolder extends W_2 {
        public ImageView logoView;
        public TextView nameView;

        public OperatorViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final MobileRechargeActivity activity;
    /**
     * Holds ServiceCatalogResponse.Operator entries; null entries are skipped when binding.
     */
    public final ArrayList operators;
    public final MobileRechargeHost selectionListener;
    /**
     * -1 means nothing is selected; any other value is an index into operators.
     */
    public int selectedPosition = -1;

    public RechargeOperatorAdapter(
            MobileRechargeActivity activity,
            ArrayList operators,
            MobileRechargeHost selectionListener
    ) {
        this.activity = activity;
        this.operators = operators;
        this.selectionListener = selectionListener;
    }

    @Override
    public int a() {
        // A null list counts as empty.
        return operators != null ? operators.size() : 0;
    }

    @Override
    public void f(W_2 holder, int position) {
        OperatorViewHolder vh = (OperatorViewHolder) holder;

        // A null list or an out-of-range position leaves the holder as it was.
        if (operators == null || position < 0 || position >= operators.size()) {
            return;
        }

        ServiceCatalogResponse.Operator op =
                (ServiceCatalogResponse.Operator) operators.get(position);

        if (op == null) {
            return;
        }

        // The display name falls back from name to operator, and then to the literal "Operator"
        // when both are empty.
        String name = !TextUtils.isEmpty(op.name) ? op.name : op.operator;
        if (TextUtils.isEmpty(name)) {
            name = "Operator";
        }

        vh.nameView.setText(name);

        n_2 glideRequestManager =
                com.bumptech.glide.b_2.f(activity);
        glideRequestManager.o(new l_2(vh.logoView));

        detectCarrier(op);
        // The placeholder is set on every bind, so a card whose operator has neither a logo nor an
        // icon shows it instead of the image it held before.
        vh.logoView.setImageResource(R.drawable.ic_mobile_placeholder);

        String rawLogo = "";

        // logo takes precedence over icon, and whichever is used is trimmed.
        if (!TextUtils.isEmpty(op.logo)) {
            rawLogo = op.logo.trim();
        } else if (!TextUtils.isEmpty(op.icon)) {
            rawLogo = op.icon.trim();
        }

        if (!TextUtils.isEmpty(rawLogo)) {

            // For example, a logo of "storage/op/gp.png" becomes the base address followed by
            // "/storage/op/gp.png".
            String finalUrl = fixImageUrl(rawLogo);

            Log.d("RechargeOperatorAdapter", "Operator image URL = " + finalUrl);

            k_2 glideLoader =
                    com.bumptech.glide.b_2.c(activity)
                            .b(activity)
                            .r(finalUrl)
                            .f(z0.l_2.b);

            detectCarrier(op);

            glideLoader =
                    glideLoader.s(
                            R.drawable.ic_mobile_placeholder
                    );

            detectCarrier(op);

            glideLoader =
                    glideLoader.h();

            glideLoader.J(vh.logoView);
        }

        // Highlighting is decided from selectedPosition when f runs, so a row only changes look
        // when it is bound again.
        boolean isSelected = position == selectedPosition;

        GradientDrawable background = new GradientDrawable();
        // At density 2.0 this gives a 28 px radius.
        background.setCornerRadius(dpToPx(14));

        if (isSelected) {
            background.setColor(Color.parseColor("#008000"));
            background.setStroke(
                    dpToPx(2),
                    Color.parseColor("#008000")
            );
        } else {
            background.setColor(Color.WHITE);
            background.setStroke(
                    dpToPx(1),
                    Color.parseColor("#008000")
            );
        }

        vh.a.setBackground(background);
        vh.a.setElevation(dpToPx(2));

        // Each bind attaches a new listener that holds the holder rather than the position, so a
        // click uses the holder's current position.
        vh.a.setOnClickListener(
                new AdapterClickListener(
                        this,
                        vh,
                        0
                )
        );
    }

    // Matches the operator name against known carriers; the result is not kept.
    public static void detectCarrier(
            ServiceCatalogResponse.Operator op
    ) {

        String title = "";

        if (!TextUtils.isEmpty(op.name)) {
            title = op.name;
        } else if (!TextUtils.isEmpty(op.operator)) {
            title = op.operator;
        }

        String keyword =
                title.toLowerCase(Locale.ROOT);

        if (
                keyword.contains("grameen") ||
                        keyword.contains("gp") ||
                        keyword.contains("banglalink") ||
                        keyword.contains("bangla link")
        ) {
            return;

        } else if (keyword.contains("robi")) {
            return;

        } else if (keyword.contains("airtel")) {
            return;

        } else if (keyword.contains("teletalk")) {
            return;

        }
    }

    // Turns a relative or http logo path into an absolute https URL.
    private String fixImageUrl(String imageUrl) {

        // The prefix checks run in order, and the first match decides the result.
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }

        imageUrl = imageUrl.trim();

        if (imageUrl.startsWith("https://")) {
            return imageUrl;
        }

        if (imageUrl.startsWith("http://")) {
            return imageUrl.replace("http://", "https://");
        }

        if (imageUrl.startsWith("//")) {
            return "https:" + imageUrl;
        }

        String baseUrl = "https://topup-portal.example";

        if (imageUrl.startsWith("/")) {
            return baseUrl + imageUrl;
        }

        // "storage/" and "uploads/" paths give the same result as the final fallback; only
        // "public/" is rewritten.
        if (imageUrl.startsWith("storage/")) {
            return baseUrl + "/" + imageUrl;
        }

        if (imageUrl.startsWith("public/")) {
            // substring(7) drops the "public/" prefix, so "public/img/a.png" becomes the base
            // address plus "/img/a.png".
            return baseUrl + "/" + imageUrl.substring(7);
        }

        if (imageUrl.startsWith("uploads/")) {
            return baseUrl + "/" + imageUrl;
        }

        return baseUrl + "/" + imageUrl;
    }

    @Override
    public W_2 g(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_operator, parent, false);

        OperatorViewHolder viewHolder =
                new OperatorViewHolder(view);

        // The views are looked up once here and kept in the holder, so f does not search the
        // layout on every bind.
        viewHolder.logoView =
                view.findViewById(R.id.imageOperator);

        viewHolder.nameView =
                view.findViewById(R.id.operatorName);

        return viewHolder;
    }

    public int dpToPx(int dp) {

        float density =
                activity.getResources()
                        .getDisplayMetrics()
                        .density;

        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 14 dp at density
        // 2.625 is 36.75 + 0.5 = 37.25, which gives 37.
        return (int) (dp * density + 0.5f);
    }

    /**
     * An out-of-range position, including -1, clears the selection. Unlike a click, this calls c
     * for the old row even when it equals the new one, so reselecting row 3 calls c(3) twice.
     */
    public void setSelectedPosition(int position) {

        int previousPosition = selectedPosition;

        if (position >= 0 && position < operators.size()) {
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }

        y_2 observer = this.a;

        if (
                previousPosition >= 0 &&
                        previousPosition < operators.size()
        ) {
            observer.c(previousPosition);
        }

        if (
                selectedPosition >= 0 &&
                        selectedPosition < operators.size()
        ) {
            observer.c(selectedPosition);
        }
    }
}
