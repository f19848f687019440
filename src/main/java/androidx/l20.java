package androidx;

/**
 * Static forwarders to m20 and n20 that add no behavior of their own.
 */
public final class l20
  extends n20
{
  public static gg b(gg continuation)
  {
    return m20.b(continuation);
  }
  
  public static gg a(nu block, Object receiver, gg continuation)
  {
    return m20.a(block, receiver, continuation);
  }
  
  public static Object c()
  {
    return n20.c();
  }
}
