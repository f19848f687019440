/*
 * Checks that the static AdsManager calls forward to shared holders. initialize stores the context
 * in AdsRegistry, and enable and disable toggle AdsController and notify registered listeners.
 * preload records each event once, and bitmap options go to BitmapOptionsStore.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsManagerTest {

    @Test
    public void callsReachTheHoldersAndTheListeners() {
        AdsManager.initialize(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), AdsRegistry.context);
        List<String> events = new ArrayList<>();
        AdsManager.registerListener(events::add);

        AdsManager.disable();
        assertFalse(AdsController.getInstance().isEnabled());
        AdsManager.enable();
        assertTrue(AdsController.getInstance().isEnabled());
        AdsManager.preload(AnalyticsEvent.STORY_DETAILS);
        // Preloading the same event twice keeps one entry and sends one listener message, as the
        // expected event list shows.
        AdsManager.preload(AnalyticsEvent.STORY_DETAILS);
        assertEquals(1, AdsController.getInstance().preloaded.size());
        assertEquals(List.of("ads disabled", "ads enabled", "preload STORY_DETAILS"), events);

        BitmapFactory.Options options = new BitmapFactory.Options();
        AdsManager.applyBitmapOptions(options);
        // A null options argument leaves the earlier object in the store.
        AdsManager.applyBitmapOptions(null);
        assertSame(options, BitmapOptionsStore.getInstance().getOptions());
        // createKey gives equal keys for equal names.
        assertEquals(AdsManager.createKey("banner"), AdsManager.createKey("banner"));
    }
}
