/*
 * Runs a mobile top-up screen. It builds or reuses a shared static client, wraps ApiService in a
 * dynamic proxy and reads the saved login token. Only when a token exists does it wire a
 * horizontal operator list, a number watcher and a submit listener, and then fetch the operator
 * catalog. The fetched operators fill the one list instance the adapter also holds, so every
 * update goes through clear, addAll and a notify call. Typing a number that starts with "01"
 * passes its first three digits to selectOperatorByPrefix, which marks the first matching
 * operator; the catalog callback runs the same matching again once data arrives.
 */
package com.lordavel.topup.screens;

import E5.M_2;
import E5.U_2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordavel.topup.R;
import com.lordavel.topup.adapters.RechargeOperatorAdapter;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.model.ServiceCatalogResponse;

import network.ApiClient;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;
import v4.ApiService;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobileRechargeActivity extends g.i {

    /**
     * Log tag for this screen; RechargeCallback logs under the same literal, so the submit and
     * fetch logs can be filtered together.
     */
    private static final String TAG = "MobileRecharge";

    public RecyclerView operatorList;

    public EditText mobileInput;
    public EditText amountInput;
    public EditText confirmInput;

    public RadioButton prepaidRadio;

    public Button submitButton;

    public RechargeOperatorAdapter operatorAdapter;

    /**
     * The same instance is handed to the adapter in onCreate, so it is filled in place with clear
     * and addAll and cannot be reassigned; a new list would leave the adapter showing the old one.
     */
    public final ArrayList<ServiceCatalogResponse.Operator> operators =
            new ArrayList<>();

    /**
     * Operator picked by prefix matching; null whenever selectedIndex is NO_INDEX, and set
     * together with selectedIndex and the adapter's selected position.
     */
    public ServiceCatalogResponse.Operator selectedOperator;

    public ApiService apiService;

    /**
     * Starts empty and is replaced from SharedPreferenceManager in onCreate; the catalog fetch
     * below only runs once this holds a non-empty token.
     */
    public String authToken = "";

    /**
     * Position in operators of the auto-selected entry, or NO_INDEX (-1) when nothing is selected.
     */
    public int selectedIndex = NO_INDEX;

    private static final int NO_INDEX = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobile_recharge);

        operatorList =
                findViewById(R.id.operatorList);

        mobileInput =
                findViewById(R.id.mobileInput);

        amountInput =
                findViewById(R.id.amountInput);

        confirmInput =
                findViewById(R.id.confirmInput);

        RadioGroup typeRadio =
                findViewById(R.id.typeRadio);

        RadioButton postpaidRadio =
                findViewById(R.id.postpaidRadio);

        prepaidRadio =
                findViewById(R.id.prepaidRadio);

        submitButton =
                findViewById(R.id.submitButton);

        // Builds the shared Retrofit client once
        if (ApiClient.retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs each request and response through this client together with its
            // body.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.interceptors().add(logging);
            OkHttpClient client = clientBuilder.build();
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            i5.t_2 urlBuilder = new i5.t_2();
            // The base URL comes from ApiClient.BASE_URL and is parsed before any other part of
            // the client is assembled.
            urlBuilder.c(null, ApiClient.BASE_URL);
            HttpUrl baseUrl = urlBuilder.a();
            List pathSegments = baseUrl.pathSegments();
            // A base URL whose path ends in '/' has an empty last path segment: '.../api/' gives
            // segments [api, ""] and passes, while '.../api' gives [api] and throws here.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String error = "baseUrl must end in /: " + baseUrl;
                throw new IllegalArgumentException(error);
            }
            Gson gson = new Gson();
            converterFactories.add(GsonConverterFactory.create(gson));
            E5.a_2 callbackExecutor = M_2.a;
            E5.b_2 platform = M_2.c;
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultAdapterFactories = platform.a(callbackExecutor);
            adapterFactories.addAll(defaultAdapterFactories);
            List defaultConverterFactories = platform.b();
            int defaultConverterCount = defaultConverterFactories.size();
            // Capacity counts the Gson factory, the single E5.c_2 entry and the platform defaults;
            // the list is then filled in that fixed order, E5.c_2 first, then Gson, then the
            // defaults.
            int capacity = converterFactories.size() + 1 + defaultConverterCount;
            ArrayList allConverterFactories = new ArrayList<>(capacity);
            allConverterFactories.add(new E5.c_2(0));
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultConverterFactories);
            List converters = Collections.unmodifiableList(allConverterFactories);
            List callAdapters = Collections.unmodifiableList(adapterFactories);
            // Stored in the static ApiClient.retrofit with both factory lists unmodifiable, so
            // later activities in the same process reuse this instance instead of building
            // another.
            ApiClient.retrofit = new A1.d_2(client, baseUrl, converters, callAdapters, callbackExecutor);
        }

        A1.d_2 retrofit = ApiClient.retrofit;

        // Validates the service interface before creating its proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks ApiService and every interface it extends, breadth first; a generic declaration
        // anywhere in that tree stops the screen with IllegalArgumentException before the proxy
        // exists.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The message names the parent service only when the offending type is one of its
                // super-interfaces rather than ApiService itself.
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                String error = builder.toString();
                throw new IllegalArgumentException(error);
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }

        // Every method call on apiService is routed through the handler object built from the
        // shared client.
        apiService =
                (ApiService) Proxy.newProxyInstance(
                        ApiService.class.getClassLoader(),
                        new Class[]{ApiService.class},
                        new U_2(retrofit));

        SharedPreferenceManager preferenceManager =
                new SharedPreferenceManager(this);

        authToken =
                preferenceManager.getToken();
        boolean tokenFound =
                !TextUtils.isEmpty(authToken);
        Log.d(TAG, "Token found = " +tokenFound);
        // Without a token the method returns here, so the operator list, the number watcher, the
        // catalog fetch and the submit button listener are never set up on this screen.
        if (TextUtils.isEmpty(authToken)) {

            Toast.makeText(this,"Login token not found. Please login again.",Toast.LENGTH_LONG).show();

            return;
        }

        // Horizontal and not reversed, so operators appear left to right in catalog order.
        operatorList.setLayoutManager(
                new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        // Receives operators by reference, which is why later updates mutate that list instead of
        // replacing it.
        operatorAdapter =
                new RechargeOperatorAdapter(this,operators,new MobileRechargeHost(this, 6));

        operatorList.setAdapter(
                operatorAdapter);

        mobileInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count) {

                // Trims and strips spaces and hyphens before checking, e.g. ' 017-12 345' becomes
                // '01712345'.
                String mobileNumber =
                        s.toString()
                                .trim()
                                .replace(" ","")
                                .replace("-","");

                // Fewer than three digits, or a start other than '01', cannot give a prefix, so
                // any earlier auto-selection is dropped.
                if (mobileNumber.length() < 3) {

                    clearOperatorSelection();

                    return;
                }

                if (!mobileNumber.startsWith("01")) {

                    clearOperatorSelection();

                    return;
                }

                // For '01712345' the prefix is '017'.
                String prefix =
                        mobileNumber.substring(0,3);

                selectOperatorByPrefix(MobileRechargeActivity.this, prefix);
            }

            @Override
            public void afterTextChanged(
                    Editable s) {

            }
        });

        Log.d(TAG, "=================================");
        Log.d(TAG, "Loading recharge operators...");
        Log.d(TAG, "API URL = https://topup.example/api/service-catalog/recharge");
        Log.d(TAG, "Authorization available = " + !TextUtils.isEmpty(authToken));
        Log.d(TAG, "=================================");

        // The token is sent as a bearer Authorization header, and the result arrives later through
        // the callback, not inline.
        apiService
                .getRechargeOperators("Bearer " +authToken)
                .enqueue(new Callback<ServiceCatalogResponse>() {

                    @Override
                    public void onResponse(
                            Call<ServiceCatalogResponse> call,
                            Response<ServiceCatalogResponse> response) {

                        Log.d(TAG, "Operator HTTP CODE = " +response.code());

                        if (!response.isSuccessful()) {

                            // Message precedence is this default, then the raw error body if it is
                            // non-empty, then its JSON 'message' field if present; a body that is
                            // not JSON keeps the raw text.
                            String message = "Operator server error: " +response.code();

                            try {

                                ResponseBody
                                        body =
                                        response.errorBody();

                                if (body != null) {

                                    String errorBody =
                                            body.string();

                                    Log.e(TAG, "OPERATOR SERVER ERROR = " +errorBody);

                                    if (!TextUtils.isEmpty(errorBody)) {

                                        message = errorBody;

                                        try {

                                            JsonObject jsonObject =
                                                    new Gson().fromJson(errorBody, JsonObject.class);

                                            if (jsonObject != null &&
                                                    jsonObject.has("message")) {

                                                message =
                                                        jsonObject
                                                                .get("message")
                                                                .getAsString();
                                            }

                                        } catch (Exception ignored) {
                                        }
                                    }
                                }

                            } catch (Exception e) {

                                Log.e(TAG,"Error reading operator error",e);
                            }

                            // Status 401, 404, and any code of 500 or above replace whatever was
                            // read from the body; other codes such as 400 keep the server's text.
                            if (response.code() ==401) {

                                message = "Unauthorized. Please login again.";

                            } else if (response.code() ==404) {

                                message = "Operator API not found (404).";

                            } else if (response.code() >=500) {

                                message = "Server error (" +response.code() +"). Please try again.";
                            }

                            Toast.makeText(MobileRechargeActivity.this,message,Toast.LENGTH_LONG).show();

                            return;
                        }

                        ServiceCatalogResponse
                                body =
                                response.body();

                        if (body ==null) {

                            Log.e(TAG, "Operator response body is NULL");

                            Toast.makeText(MobileRechargeActivity.this,"Empty operator response",Toast.LENGTH_LONG).show();

                            return;
                        }

                        Log.d(TAG, "OPERATOR RESPONSE = " +new Gson().toJson(body));

                        // A 2xx reply can still report failure through status; the server's
                        // message is shown if it has one.
                        if (!body.status) {

                            String message =
                                    !TextUtils.isEmpty(body.message) ? body.message : "Operator loading failed";

                            Log.e(TAG,"Operator API status FALSE: " +message);

                            Toast.makeText(MobileRechargeActivity.this,message,Toast.LENGTH_LONG).show();

                            return;
                        }

                        List<ServiceCatalogResponse.Operator>
                                operatorList =
                                body.getData();

                        // A missing or empty list returns before the clear below, so previously
                        // loaded operators stay on screen.
                        if (operatorList ==null || operatorList.isEmpty()) {

                            Log.e(TAG, "Operator list is empty");

                            Toast.makeText(MobileRechargeActivity.this,"No recharge operator found",Toast.LENGTH_LONG).show();

                            return;
                        }

                        // Refilled in place so the adapter, which holds this same list, sees the
                        // new entries after the notify call.
                        operators.clear();

                        operators.addAll(operatorList);

                        operatorAdapter.notifyDataSetChanged();

                        for (ServiceCatalogResponse.Operator operator : operators) {

                            if (operator ==null) {
                                continue;
                            }

                            Log.d(TAG, "OPERATOR -> " +"ID=" +operator.id +" | " +"NAME=" +operator.name +" | " +"OPERATOR=" +operator.operator +" | " +"CODE=" +operator.code +" | " +"TYPE=" +operator.type +" | " +"LOGO=" +operator.logo +" | " +"ICON=" +operator.icon +" | " +"STATUS=" +operator.status);
                        }

                        // The watcher may already have fired while operators was empty, when
                        // selectOperatorByPrefix returns at once, so the typed number is matched
                        // again now that data exists.
                        String mobileNumber =
                            mobileInput.getText()
                                    .toString()
                                    .trim()
                                    .replace(" ","")
                                    .replace("-","");

                        if (mobileNumber.length() >=3 && mobileNumber.startsWith("01")) {

                            String prefix =mobileNumber.substring(0,3);

                            selectOperatorByPrefix(MobileRechargeActivity.this, prefix);

                        } else {

                            // Unlike clearOperatorSelection, this resets without checking and
                            // refreshes the adapter even when nothing was selected.
                            selectedOperator = null;

                            selectedIndex = NO_INDEX;

                            operatorAdapter.setSelectedPosition(NO_INDEX);

                            operatorAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceCatalogResponse> call, Throwable t) {

                        Log.e(TAG, "=================================");
                        Log.e(TAG, "OPERATOR API NETWORK FAILURE", t);
                        Log.e(TAG, "MESSAGE = " +t.getMessage());
                        Log.e(TAG, "=================================");

                        String message = !TextUtils.isEmpty(t.getMessage()) ? t.getMessage() : "Unknown network error";

                        Toast.makeText(MobileRechargeActivity.this,"Operator loading failed: " + message,Toast.LENGTH_LONG).show();
                    }
                });

        // Attached only on the path where a token was found and the fetch was started.
        submitButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Does nothing when nothing is selected, so repeated short or invalid input does not re-render
     * the list on each keystroke; otherwise it resets both fields and, if the adapter exists, its
     * highlight.
     */
    public final void clearOperatorSelection() {

        if (selectedIndex ==NO_INDEX) {

            return;
        }

        selectedIndex = NO_INDEX;

        selectedOperator = null;

        if (operatorAdapter != null) {

            operatorAdapter.setSelectedPosition(NO_INDEX);

            operatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static helper that takes the activity explicitly. It works in two stages: the three-digit
     * prefix picks one of five operator codes, then operators is scanned in order and the first
     * entry that matches that code is selected. With an empty catalog it returns without touching
     * the selection.
     */
    public static void selectOperatorByPrefix(
            MobileRechargeActivity activity,
            String prefix) {

        if (activity.operators.isEmpty()) {

            return;
        }

        String operatorCode;

        // Two prefixes share GP and two share BL; any other prefix, e.g. '012', clears the
        // selection and logs it.
        switch (prefix) {

            case "017":
            case "013":

                operatorCode = "GP";
                break;

            case "019":
            case "014":

                operatorCode = "BL";
                break;

            case "018":

                operatorCode = "RB";
                break;


            case "016":

                operatorCode = "AT";
                break;

            case "015":

                operatorCode = "TT";
                break;

            default:

                activity.clearOperatorSelection();

                Log.d(TAG ,"Unknown operator prefix = " +prefix);

                return;
        }

        for (int i =0;i <activity.operators.size();i++) {

            ServiceCatalogResponse.Operator operator = activity.operators.get(i);

            if (operator ==null) {

                continue;
            }

            // Null fields become empty strings, so the comparisons below never throw on a partly
            // filled entry.
            String name =
                    operator.name !=null ? operator.name.trim().toLowerCase() : "";

            String code =
                    operator.code !=null ? operator.code.trim().toLowerCase() : "";

            String operatorName =
                    operator.operator !=null ? operator.operator.trim().toLowerCase() : "";

            boolean matched = false;

            // Names are matched with contains, codes and operator fields with equals; e.g. prefix
            // '018' gives RB, and an entry with code ' RB ' normalises to 'rb' and matches.
            switch (operatorCode) {

                case "GP":
                    matched = name.contains("grameenphone") ||name.contains("grameen phone") ||code.equals("gp") ||code.equals("grameenphone") ||operatorName.equals("gp") ||operatorName.equals("grameenphone");
                    break;

                case "BL":
                    matched = name.contains("banglalink") ||name.contains("bangla link") ||code.equals("bl") ||code.equals("banglalink") ||operatorName.equals("bl") ||operatorName.equals("banglalink");
                    break;

                case "RB":
                    matched =name.equals("robi")||name.contains("robi") ||code.equals("rb") ||code.equals("robi") ||operatorName.equals("rb") ||operatorName.equals("robi");
                    break;

                case "AT":
                    matched = name.contains("airtel") ||code.equals("at") ||code.equals("airtel") ||operatorName.equals("at") ||operatorName.equals("airtel");
                    break;

                case "TT":
                    matched =name.contains("teletalk") ||code.equals("tt") ||code.equals("teletalk") ||operatorName.equals("tt") ||operatorName.equals("teletalk");
                    break;
            }

            // The first matching entry wins and the scan stops, so a later duplicate is never
            // selected.
            if (matched) {

                if (i >=0 &&i <activity.operators.size()) {

                    ServiceCatalogResponse.Operator op =activity.operators.get(i);

                    if (op ==null) {
                        return;
                    }
                    activity.selectedOperator = op;
                    activity.selectedIndex = i;
                    if (activity.operatorAdapter != null) {
                        activity.operatorAdapter.setSelectedPosition(i);
                        activity.operatorAdapter.notifyDataSetChanged();
                    }
                    Log.d(TAG,"AUTO OPERATOR SELECTED = " +op.name +" | ID = " +op.id +" | CODE = " +op.code);
                }
                return;
            }
        }

        // When nothing matches, the earlier selection is cleared.
        activity.clearOperatorSelection();
        Log.d(TAG ,"No matching operator found for prefix = " +prefix);
    }
}
