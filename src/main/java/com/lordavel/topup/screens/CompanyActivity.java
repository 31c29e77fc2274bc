/*
 * Shows the company profile: the about text plus the certificate and trade license images.
 * onCreate builds the request URL from a native string, sets up the views and click listeners,
 * then sends one Volley request. CompanyProfileListener fills in the text and images when the
 * request succeeds. Unlike the chat and support screens, this fetch runs once per creation, not on
 * every resume. showImageDialog opens the image at a URL in a dialog with a Close button.
 */
package com.lordavel.topup.screens;

import M.C0_2;
import M.D0_2;
import M.F0_2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lordavel.topup.R;
import com.lordavel.topup.extras.Loading;
import com.lordavel.topup.extras.ResponseMsg;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.utils.Base;


@SuppressLint({"NewApi"})
public class CompanyActivity extends g.i {
    public static final int RESULT_NONE;
    public String aboutUrl;
    public SharedPreferenceManager prefs;
    public ResponseMsg responseMsg;
    public Loading loading;
    public TextView aboutText;
    public ImageView tradeLicenseImage;
    public ImageView certificateImage;

    static {
        RESULT_NONE = 0;
        // Loaded once, when the class is first initialized, before aboutCompany() runs in
        // onCreate.
        System.loadLibrary("native-lib");
    }

    private native String aboutCompany();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.p_2.a(this);

        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        e4.c_2 insets = new e4.c_2(decorView);
        int version = Build.VERSION.SDK_INT;
        r5.m_2 controller;
        // The controller class depends on the SDK level: F0_2 from 30 up, D0_2 from 26, and C0_2
        // below that.
        if (version >= 30) {
            F0_2 modernController = new F0_2(window.getInsetsController(), insets);
            controller = modernController;
            modernController.k = window;
        } else {
            controller = version >= 26 ? new D0_2(window, insets) : new C0_2(window, insets);
        }

        controller.N(false);
        this.setContentView(R.layout.activity_company);
        View rootView = this.findViewById(R.id.main);
        InsetsApplier insetsListener = new InsetsApplier(24);
        M.H.u(rootView, insetsListener);
        // The native value has three ':'-separated parts: the first two are decoded, the third is appended
        String encodedAbout = this.aboutCompany();
        String[] parts = encodedAbout.split(":");
        StringBuilder urlBuilder;
        // If there are not exactly three parts, aboutUrl stays null and that null is passed to the
        // request below. For "A:B:C" the URL is Base.decode(A, B) followed by C.
        if (parts.length == 3) {
            urlBuilder = new StringBuilder();
            urlBuilder.append(Base.decode(parts[0], parts[1]));
            urlBuilder.append(parts[2]);
            this.aboutUrl = urlBuilder.toString();
        }

        CardView certificateCard = this.findViewById(R.id.certificateCard);
        CardView licenseCard = this.findViewById(R.id.licenseCard);
        this.certificateImage = this.findViewById(R.id.certificateImage);
        this.tradeLicenseImage = this.findViewById(R.id.licenseImage);
        this.aboutText = this.findViewById(R.id.aboutText);
        this.responseMsg = new ResponseMsg(this);
        this.loading = new Loading(this);
        this.prefs = new SharedPreferenceManager(this);
        // Codes 0, 1 and 2 tell CompanyClickListener apart for the back button, the certificate
        // image and the trade license image.
        this.findViewById(R.id.backBtn).setOnClickListener(new CompanyClickListener(this, 0));
        certificateImage.setOnClickListener(new CompanyClickListener(this, 1));
        this.tradeLicenseImage.setOnClickListener(new CompanyClickListener(this, 2));
        // The request has to come after the image and text views are assigned, because its
        // listener writes into those fields. MobileRechargeHost is given code 2.
        this.loading.show();
        Request request = new CompanyProfileRequest(this, this.aboutUrl, new CompanyProfileListener(this), new MobileRechargeHost(this, 2));
        request.setShouldCache(false);
        RequestQueue queue = Volley.newRequestQueue(this);
        // 10000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
        queue.getCache().clear();
    }


    // The URL goes through the Glide chain into the dialog's image view. The "Close" label and
    // DialogButtonListener code 0 are written directly into fields of builder.a rather than set
    // through a builder method.
    public final void showImageDialog(String url) {
        g.e_2 builder = new g.e_2(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_image, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        com.bumptech.glide.b_2.c(this).c(this).r(url).J(imageView);
        builder.setView(view);
        DialogButtonListener listener = new DialogButtonListener(0);
        g.b_2 params = builder.a;
        params.g = "Close";
        params.h = listener;
        builder.create().show();
    }
}
