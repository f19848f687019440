package androidx;

import java.util.List;

/** An animated number. */
public class j2 {
    final List<h50<Float>> a;

    j2(List<h50<Float>> keyframes) {
        a = keyframes;
    }
}
