/*
 * One private object serves as the suspended marker for the whole process and is compared by
 * identity; its toString only names it in output.
 */
package androidx;

/** Holds the marker a suspending step returns instead of a result. */
public class CoroutineIntrinsicsBase {
    private static final Object SUSPENDED = new Object() {
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };

    /** The marker meaning: no result yet, the continuation will be resumed later. */
    public static Object getCoroutineSuspended() {
        return SUSPENDED;
    }
}
