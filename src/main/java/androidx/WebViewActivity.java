/*
 * Loads a single page given by the url extra into a WebView, showing a loading state until the
 * page finishes and an empty state with a retry action when there is no network or a load error is
 * reported. The title extra becomes the action bar title. loadPage is the one entry point for both
 * the first load and each retry, and it reapplies every WebView setting each time it runs.
 */
package androidx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ronald.dailyrewards.R;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();

    private Context context;
    private WebView webView;
    private LinearLayout optionalLayout;

    /**
     * Both default to empty strings when the intent lacks the title or url extra.
     */
    private String title = "", url = "";

    private void initViews() {
        webView = findViewById(R.id.webView);
        optionalLayout = findViewById(R.id.linearOptional);
    }

    /**
     * With no network the error state appears at once. If AppUtils.isBlocked returns true the
     * method returns before changing any view, so neither the loading nor the error state is
     * shown.
     */
    private void loadPage(String url) {
        if (!NetworkUtils.isNetworkAvailable(context))
            showError();
        else {
            if (AppUtils.isBlocked(context, true)) {
                return;
            }

            // The WebView stays hidden behind the loading state until onPageFinished makes it
            // visible and hides the optional layout.
            EmptyStateHelper.show(context, optionalLayout, EmptyStateHelper.LOADING);
            webView.setVisibility(View.GONE);

            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    AppUtils.log(TAG, "onPageFinished");
                    webView.setVisibility(View.VISIBLE);
                    optionalLayout.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    AppUtils.log(TAG, "onReceivedError");
                    // Any reported load error hides the WebView again and swaps in the empty state
                    // with its retry action.
                    showError();
                }
            };

            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            // JavaScript stays off, so pages render without running scripts.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setSupportZoom(false);

            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(false);

            // History and cache, including disk files, are cleared before each load, so a retry
            // fetches the page again instead of serving a cached copy.
            webView.clearHistory();
            webView.clearCache(true);

            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
            webView.setWebViewClient(webViewClient);

            // The long-click listener returns true to consume the event, which together with
            // setLongClickable(false) keeps long presses from opening selection or context menus.
            webView.setOnLongClickListener(v -> true);
            webView.loadUrl(url);
        }
    }

    private void showError() {
        webView.setVisibility(View.GONE);
        EmptyStateHelper.showWithAction(context, optionalLayout, EmptyStateHelper.EMPTY, this::onRetry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        context = this;

        initViews();

        if (getIntent().hasExtra("title"))
            title = getIntent().getStringExtra("title");

        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        catch (Exception ex) {
        }

        loadPage(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity; the superclass result is still returned for every
        // item.
        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Retry reloads the same url that was read from the intent in onCreate.
     */
    private void onRetry(View v) {
        loadPage(url);
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
