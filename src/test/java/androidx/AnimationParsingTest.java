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
    public void n2ReadsKeyframesOrOneFixedPoint() throws Exception {
        List<h50<PointF>> keyframes = n2.a(new e40("[{\"t\":0,\"s\":[0,0]},{\"t\":10,\"s\":[10,20]},{\"t\":30}]"), new e80()).a;
        assertEquals(2, keyframes.size());
        assertEquals(10f, keyframes.get(0).endFrame, 0);
        assertEquals(new PointF(10, 20), keyframes.get(0).endValue);
        assertEquals(30f, keyframes.get(1).endFrame, 0);
        assertEquals(new PointF(3, 4), n2.a(new e40("[3, 4, 0]"), new e80()).a.get(0).startValue);
        assertEquals(new PointF(1, 2), n2.a(new e40("{\"x\":1,\"y\":2}"), new e80()).a.get(0).endValue);
    }

    @Test
    public void n2SplitPathReadsXAndYUnlessKWinsAndWarnsOncePerExpressionRead() throws Exception {
        e80 composition = new e80();
        r2 split = (r2) n2.b(new e40("{\"x\":{\"k\":5},\"s\":true,\"y\":{\"k\":[{\"t\":0,\"s\":[1]},{\"t\":4,\"s\":[3]}]}}"), composition);
        assertEquals(5f, split.x.a.get(0).startValue, 0);
        assertEquals(3f, split.y.a.get(0).endValue, 0);
        assertTrue(composition.warnings.isEmpty());
        m2 path = (m2) n2.b(new e40("{\"x\":{\"k\":5},\"y\":\"$expr\",\"k\":[7,8]}"), composition);
        assertEquals(new PointF(7, 8), path.a.get(0).startValue);
        n2.b(new e40("{\"x\":\"a\",\"y\":\"b\"}"), composition);
        assertEquals(List.of("Lottie doesn't support expressions.", "Lottie doesn't support expressions."), composition.warnings);
    }

    @Test
    public void l2MakesNewIntegerAnimationEachCall() {
        l2 value = new l2(new ArrayList<>(List.of(new h50<>(0, 10, 0f, 10f))));
        w6<Integer, Integer> animation = value.a();
        assertNotSame(animation, value.a());
        assertEquals(Integer.valueOf(5), animation.b(5f));
    }
}
