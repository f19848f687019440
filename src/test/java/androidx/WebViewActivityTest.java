/*
 * Opens WebViewActivity under Robolectric with a title and a page URL, then walks through the
 * states of its linearOptional area. While the page loads, the area shows a loading text. It is
 * hidden once the web view client reports the page finished. After a load error, it shows an empty
 * text and a retry button, and the web view is hidden. The test then checks retry: with no active
 * network, a click loads nothing new, and once the network is back, the click loads the page
 * again.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ronald.dailyrewards.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** WebViewActivity with EmptyStateHelper's states. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageAndOfflineOrOnErrorARetryThatLoadsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        String page = "http://localhost:8787/privacy-policy";
        WebViewActivity activity = AppLauncher.open(WebViewActivity.class, new Intent(context, WebViewActivity.class).putExtra("title", "Privacy").putExtra("url", page));
        WebView webView = activity.findViewById(R.id.webView);
        LinearLayout states = activity.findViewById(R.id.linearOptional);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("Privacy", activity.getSupportActionBar().getTitle());
        assertEquals(page, shadow.getLastLoadedUrl());
        assertEquals(List.of(context.getString(R.string.state_loading)), AppLauncher.visibleTexts(states));
        shadow.getWebViewClient().onPageFinished(webView, page);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, states.getVisibility());

        shadow.getWebViewClient().onReceivedError(webView, null, null);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(List.of(context.getString(R.string.state_empty), "[" + context.getString(R.string.retry) + "]"), AppLauncher.visibleTexts(states));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the active network can be put back before the second retry click.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Loading a marker page first lets the next assertion tell whether the offline retry
        // loaded anything: the last URL stays about:blank only if it did not.
        webView.loadUrl("about:blank");
        states.getChildAt(1).performClick();
        assertEquals("about:blank", shadow.getLastLoadedUrl());
        shadowOf(manager).setActiveNetworkInfo(network);
        states.getChildAt(1).performClick();
        assertEquals(page, shadow.getLastLoadedUrl());
    }
}
