/*
 * Public entry point for the coroutine helpers; since it extends CoroutineIntrinsicsBase,
 * getCoroutineSuspended here hides the inherited one yet returns the same marker.
 */
package androidx;

/**
 * Static forwarders to ContinuationIntrinsics and CoroutineIntrinsicsBase that add no behavior of their own.
 */
public final class CoroutineIntrinsics
  extends CoroutineIntrinsicsBase
{
  public static Continuation intercepted(Continuation continuation)
  {
    return ContinuationIntrinsics.intercepted(continuation);
  }
  
  /**
   * Nothing runs until the returned continuation is resumed.
   */
  public static Continuation createCoroutineUnintercepted(SuspendBlock block, Object receiver, Continuation continuation)
  {
    return ContinuationIntrinsics.createCoroutineUnintercepted(block, receiver, continuation);
  }
  
  public static Object getCoroutineSuspended()
  {
    return CoroutineIntrinsicsBase.getCoroutineSuspended();
  }
}
