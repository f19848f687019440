package androidx;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ContinuationsAndLookupTest {
    @Test
    public void l20StartsBlockAndResumesCompletionUnlessSuspended() {
        List<Object> results = new ArrayList<>();
        gg completion = results::add;
        assertSame(completion, l20.b(completion));
        l20.a((receiver, continuation) -> {
            assertSame(completion, continuation);
            return receiver + "!";
        }, "done", completion).resumeWith(null);
        l20.a((receiver, continuation) -> l20.c(), "waiting", completion).resumeWith(null);
        assertEquals(List.of("done!"), results);
    }

    public static class Named extends k10 {
    }

    @Test
    public void l10FallsBackToMakingByClassName() {
        assertTrue(l10.c().b(Named.class.getName()) instanceof Named);
        assertNull(l10.c().b("no.such.Type"));
        k10 found = new Named();
        assertSame(found, new l10() {
            @Override
            public k10 a(String name) {
                return found;
            }
        }.b(Named.class.getName()));
    }
}
