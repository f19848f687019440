/*
 * Checks that NativeAdMapperAdapter exposes a UnifiedNativeAdMapper's fields through its own
 * getters and forwards view events back to the mapper. Views, maps and the network ad cross the
 * adapter as ObjectWrapper values, so the test wraps arguments going in and unwraps results coming
 * out. One test fills every mapper field and records each forwarded callback in order. The other
 * uses a mapper with nothing set to pin the defaults the adapter reports.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdMapperAdapterTest {
    private static final Uri URI = Uri.parse("https://example.com/i.png");

    /**
     * Shared image whose scale and two integer accessors all return distinct values, so the icon
     * assertion can tell which accessor feeds which adapter field.
     */
    private static final NativeAd.Image IMAGE = new NativeAd.Image() {
        public Drawable getDrawable() { return null; }
        public Uri getUri() { return URI; }
        public double getScale() { return 2.0; }
        public int zza() { return 20; }
        public int zzb() { return 30; }
    };

    @Test
    public void readsMapperAssetsAndForwardsViewEvents() {
        Context ctx = RuntimeEnvironment.getApplication();
        View media = new View(ctx), choices = new View(ctx), button = new View(ctx);
        // An empty zzdq subclass gives an identity to compare: the adapter must return this object
        // itself, not the VideoController built around it.
        zzdq video = new zzdq() {};
        List<String> calls = new ArrayList<>();
        // The instance initializer sets the mapper's fields directly. Each overridden callback
        // logs a string built from identity checks, so a wrongly forwarded or wrongly unwrapped
        // argument shows up as "false" in the recorded list.
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper() {
            {
                advertiser = "a"; body = "b"; callToAction = "c"; headline = "h"; price = "p"; store = "s";
                starRating = 4.5; icon = IMAGE; images = Arrays.asList(IMAGE); mediaView = media;
                adChoicesContent = choices; networkAd = "net"; videoController = new VideoController(video);
                overrideClickHandling = true; duration = 4f;
            }
            public void handleClick(View v) { calls.add("click " + (v == button)); }
            public void recordImpression() { calls.add("impression"); }
            public void trackViews(View c, Map<String, View> cl, Map<String, View> ncl) {
                // Logs whether the container is the media view, whether the clickable map's "cta"
                // entry is the button, and the size of the non-clickable map, giving "track
                // truetrue0" when all three arrive unwrapped and intact.
                calls.add("track " + (c == media) + (cl.get("cta") == button) + ncl.size());
            }
            public void untrackView(View v) { calls.add("untrack " + (v == media)); }
        };
        NativeAdMapperAdapter ad = new NativeAdMapperAdapter(mapper);

        assertEquals(Arrays.asList("a", "b", "c", "h", "p", "s"),
                Arrays.asList(ad.getAdvertiser(), ad.getBody(), ad.getCallToAction(), ad.getHeadline(), ad.getPrice(), ad.getStore()));
        assertEquals(4.5, ad.getStarRating(), 0);
        assertTrue(ad.getOverrideClickHandling());
        assertEquals(4f, ad.getDuration(), 0);
        assertSame(mapper.getExtras(), ad.getExtras());
        assertSame(video, ad.getVideoController());
        NativeAdImageData icon = (NativeAdImageData) ad.getIcon();
        // Width 30 comes from zzb and height 20 from zza, so the adapter must read them in that
        // order to pass.
        assertEquals(Arrays.asList(URI, 2.0, 30, 20), Arrays.asList(icon.uri, icon.scale, icon.width, icon.height));
        assertSame(URI, ((NativeAdImageData) ad.getImages().get(0)).uri);
        assertSame(choices, ObjectWrapper.unwrap(ad.getAdChoicesContent()));
        assertSame(media, ObjectWrapper.unwrap(ad.getMediaView()));
        assertEquals("net", ObjectWrapper.unwrap(ad.getNetworkAd()));

        Map<String, View> clickable = new HashMap<>();
        clickable.put("cta", button);
        ad.handleClick(ObjectWrapper.wrap(button));
        ad.recordImpression();
        // trackViews takes all three arguments wrapped, including both maps; the empty map checks
        // that a size of 0 reaches the mapper.
        ad.trackViews(ObjectWrapper.wrap(media), ObjectWrapper.wrap(clickable), ObjectWrapper.wrap(new HashMap<>()));
        ad.untrackView(ObjectWrapper.wrap(media));
        assertEquals(Arrays.asList("click true", "impression", "track truetrue0", "untrack true"), calls);
    }

    @Test
    public void emptyMapperGivesNullsNegativeRatingAndNoImages() {
        // A mapper with no fields set: the star rating comes back as -1.0 rather than 0, and
        // images come back as an empty list, not null.
        NativeAdMapperAdapter ad = new NativeAdMapperAdapter(new UnifiedNativeAdMapper() {});
        assertEquals(-1.0, ad.getStarRating(), 0);
        assertNull(ad.getVideoController());
        assertNull(ad.getAttribution());
        assertNull(ad.getIcon());
        assertNull(ad.getAdChoicesContent());
        assertNull(ad.getMediaView());
        assertNull(ad.getNetworkAd());
        assertTrue(ad.getImages().isEmpty());
    }
}
