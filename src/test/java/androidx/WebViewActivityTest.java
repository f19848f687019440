package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ronald.dailyrewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** WebViewActivity with EmptyStateHelper's states, and AppUtils.openUrl as the way in. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private WebViewActivity open(String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", "Privacy").putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String stateText(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView && !(layout.getChildAt(i) instanceof Button)) {
                return ((TextView) layout.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheTitleAndThePageOnceLoaded() {
        WebViewActivity activity = open("http://localhost:8787/privacy-policy");
        WebView webView = activity.findViewById(R.id.webView);
        LinearLayout states = activity.findViewById(R.id.linearOptional);
        ShadowWebView shadow = shadowOf(webView);

        assertEquals("Privacy", activity.getSupportActionBar().getTitle());
        assertEquals("http://localhost:8787/privacy-policy", shadow.getLastLoadedUrl());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(context.getString(R.string.state_loading), stateText(states));

        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, states.getVisibility());
    }

    @Test
    public void offlineOrFailingShowsRetryWhichLoadsAgain() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        WebViewActivity activity = open("http://localhost:8787/privacy-policy");
        WebView webView = activity.findViewById(R.id.webView);
        LinearLayout states = activity.findViewById(R.id.linearOptional);
        assertEquals(null, shadowOf(webView).getLastLoadedUrl());
        assertEquals(context.getString(R.string.state_empty), stateText(states));

        shadowOf(manager).setActiveNetworkInfo(network);
        Button retry = (Button) states.getChildAt(states.getChildCount() - 1);
        retry.performClick();
        assertEquals("http://localhost:8787/privacy-policy", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onReceivedError(webView, null, null);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(context.getString(R.string.state_empty), stateText(states));
    }

    @Test
    public void openUrlOpensThePageInTheApp() {
        AppUtils.openUrl(context, "http://localhost:8787/privacy-policy");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(open(started.getStringExtra("url")) != null);
    }
}
