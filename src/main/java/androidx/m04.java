package androidx;

import java.util.Set;

/**
 * The n04 listeners of an ad.
 */
public class m04 extends n34 {
    public m04(Set listeners) {
        super(listeners);
    }
}
