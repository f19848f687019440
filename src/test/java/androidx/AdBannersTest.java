/*
 * Runs the same two-phase banner check against five loaders: each row pairs one network's id and
 * border setters with its loader and whether a failed load hides the container. Loads post their
 * work to the main looper, so each phase idles it before asserting.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannersTest {
    /**
     * One fully set-up Robolectric activity serves as context for every check.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerShowsOnLoadAndCollapsesOnFailure() {
        check(AppPreferences::setGlBannerId, AppPreferences::setGlDisplayBannerBorder, GoogleAdsHelper::loadBanner, true);
        check(AppPreferences::setFbBannerId, AppPreferences::setFbDisplayBannerBorder, FacebookAdsHelper::loadBanner, true);
        check(AppPreferences::setMxBannerId, AppPreferences::setMxDisplayBannerBorder, MaxAdsHelper::loadBanner, true);
        check(AppPreferences::setUntBannerId, AppPreferences::setUntDisplayBannerBorder, UnityBannerLoader::loadBannerAd, false);
        check(AppPreferences::setIsAdId, AppPreferences::setIsDisplayBannerBorder, IronSourceBannerHelper::loadBanner, true);
    }

    /**
     * Loads into one container twice: with an id and the border on, then with no id and the
     * border off. Unity leaves a failed container as it was.
     */
    private void check(Consumer<String> setId, Consumer<Boolean> setBorder, BiConsumer<Context, RelativeLayout> load, boolean collapses) {
        RelativeLayout container = new RelativeLayout(activity);
        // Starting at GONE proves the successful load itself makes the container visible.
        container.setVisibility(View.GONE);
        setId.accept("unit-7");
        setBorder.accept(true);
        load.accept(activity, container);
        // Runs the posted main-looper work so the load's effects are in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // The configured id must appear in some visible text inside the container.
        assertTrue(AppLauncher.visibleTexts(container).toString().contains("unit-7"));
        // Border on gives a GradientDrawable background and 1 dp of padding.
        assertTrue(container.getBackground() instanceof GradientDrawable);
        assertEquals(AppUtils.dpToPx(activity, 1), container.getPaddingTop());

        // An empty id drives the failure path on the same container, so everything the first load
        // set must be undone.
        setId.accept("");
        setBorder.accept(false);
        load.accept(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(collapses ? View.GONE : View.VISIBLE, container.getVisibility());
        // Border off resets the background to opaque white and padding to zero, whether or not the
        // container collapsed.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(0, container.getPaddingLeft());
    }
}
