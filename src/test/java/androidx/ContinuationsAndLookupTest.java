/*
 * Tests two helpers. CoroutineIntrinsics runs a block with a receiver and the completion
 * continuation, then resumes the completion with the block's result unless the block returns the
 * suspended marker. NamedComponentFactory returns what create gives, or otherwise builds a
 * component from its class name.
 */
package androidx;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ContinuationsAndLookupTest {
    @Test
    public void coroutineIntrinsicsStartsBlockAndResumesCompletionUnlessSuspended() {
        List<Object> results = new ArrayList<>();
        Continuation completion = results::add;
        // Here intercepted returns the completion object itself.
        assertSame(completion, CoroutineIntrinsics.intercepted(completion));
        CoroutineIntrinsics.createCoroutineUnintercepted((receiver, continuation) -> {
            assertSame(completion, continuation);
            return receiver + "!";
        }, "done", completion).resumeWith(null);
        // This block returns the suspended marker, so the completion is not resumed and results
        // keeps only done!.
        CoroutineIntrinsics.createCoroutineUnintercepted((receiver, continuation) -> CoroutineIntrinsics.getCoroutineSuspended(), "waiting", completion).resumeWith(null);
        assertEquals(List.of("done!"), results);
    }

    /**
     * Public, with the implicit no-argument constructor, so the default factory can instantiate it
     * by name.
     */
    public static class Named extends NamedComponent {
    }

    @Test
    public void namedComponentFactoryFallsBackToMakingByClassName() {
        assertTrue(NamedComponentFactory.getDefaultFactory().createWithDefaultFallback(Named.class.getName()) instanceof Named);
        // An unknown class name yields null rather than an exception.
        assertNull(NamedComponentFactory.getDefaultFactory().createWithDefaultFallback("no.such.Type"));
        NamedComponent found = new Named();
        // When create returns a component, that instance is used and none is built by name.
        assertSame(found, new NamedComponentFactory() {
            @Override
            public NamedComponent create(String name) {
                return found;
            }
        }.createWithDefaultFallback(Named.class.getName()));
    }
}
