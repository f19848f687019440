package androidx;

import java.util.ArrayList;
import java.util.List;

/** A parsed animation, with the warnings met while parsing it. */
public class e80 {
    final List<String> warnings = new ArrayList<>();

    public void a(String warning) {
        warnings.add(warning);
    }
}
