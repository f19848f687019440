/*
 * Keeps parse warnings in the order they were added; duplicates are kept, and the list is visible
 * to the package.
 */
package androidx;

import java.util.ArrayList;
import java.util.List;

/** A parsed animation, with the warnings met while parsing it. */
public class LottieComposition {
    final List<String> warnings = new ArrayList<>();

    public void addWarning(String warning) {
        warnings.add(warning);
    }
}
