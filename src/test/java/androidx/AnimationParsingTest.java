/*
 * Tests the Lottie path parser and an integer animatable. A JSON array of keyframe objects becomes
 * keyframes whose end frame and value come from the next keyframe, while a bare number array or an
 * {x,y} object becomes one fixed point. Split x/y paths are parsed per axis unless a k entry is
 * present, and expression strings add warnings to the composition instead of failing the parse.
 */
package androidx;

import static org.junit.Assert.*;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnimationParsingTest {
    @Test
    public void animatablePathValueParserReadsKeyframesOrOneFixedPoint() throws Exception {
        // Three input keyframes give two. Each keyframe takes its end frame and end value from the
        // next one, so the last input, which has no s, only closes the second keyframe with end
        // frame 30.
        List<Keyframe<PointF>> keyframes = AnimatablePathValueParser.parse(new JsonReader("[{\"t\":0,\"s\":[0,0]},{\"t\":10,\"s\":[10,20]},{\"t\":30}]"), new LottieComposition()).keyframes;
        assertEquals(2, keyframes.size());
        assertEquals(10f, keyframes.get(0).endFrame, 0);
        assertEquals(new PointF(10, 20), keyframes.get(0).endValue);
        assertEquals(30f, keyframes.get(1).endFrame, 0);
        // A bare array supplies x=3 and y=4 from its first two numbers; the third number is not
        // part of the point.
        assertEquals(new PointF(3, 4), AnimatablePathValueParser.parse(new JsonReader("[3, 4, 0]"), new LottieComposition()).keyframes.get(0).startValue);
        assertEquals(new PointF(1, 2), AnimatablePathValueParser.parse(new JsonReader("{\"x\":1,\"y\":2}"), new LottieComposition()).keyframes.get(0).endValue);
    }

    @Test
    public void animatablePathValueParserSplitPathReadsXAndYUnlessKWinsAndWarnsOncePerExpressionRead() throws Exception {
        LottieComposition composition = new LottieComposition();
        // A true s flag next to x and y still gives a split value. x is fixed at 5, and y moves
        // from 1 to 3 over frames 0 to 4.
        AnimatableSplitDimensionPathValue split = (AnimatableSplitDimensionPathValue) AnimatablePathValueParser.parseSplitPath(new JsonReader("{\"x\":{\"k\":5},\"s\":true,\"y\":{\"k\":[{\"t\":0,\"s\":[1]},{\"t\":4,\"s\":[3]}]}}"), composition);
        assertEquals(5f, split.x.keyframes.get(0).startValue, 0);
        assertEquals(3f, split.y.keyframes.get(0).endValue, 0);
        assertTrue(composition.warnings.isEmpty());
        // When k is present it wins: the split axes are discarded and [7,8] becomes a plain path.
        AnimatablePathValue path = (AnimatablePathValue) AnimatablePathValueParser.parseSplitPath(new JsonReader("{\"x\":{\"k\":5},\"y\":\"$expr\",\"k\":[7,8]}"), composition);
        assertEquals(new PointF(7, 8), path.keyframes.get(0).startValue);
        AnimatablePathValueParser.parseSplitPath(new JsonReader("{\"x\":\"a\",\"y\":\"b\"}"), composition);
        // Warnings accumulate on the shared composition across calls. The first call, with no
        // string axes, added none, so both entries come from the two calls with expression
        // strings.
        assertEquals(List.of("Lottie doesn't support expressions.", "Lottie doesn't support expressions."), composition.warnings);
    }

    @Test
    public void animatableIntegerValueMakesNewIntegerAnimationEachCall() {
        // Halfway through the keyframe, frame 5 gives 5, the midpoint of 0 and 10.
        AnimatableIntegerValue value = new AnimatableIntegerValue(new ArrayList<>(List.of(new Keyframe<>(0, 10, 0f, 10f))));
        BaseKeyframeAnimation<Integer, Integer> animation = value.createAnimation();
        // createAnimation builds a new animation on each call, so callers do not share one
        // animation object.
        assertNotSame(animation, value.createAnimation());
        assertEquals(Integer.valueOf(5), animation.getValueAtFrame(5f));
    }
}
