package androidx;

/**
 * Adds nothing to oy5. It only passes the source to the superclass.
 */
final class ky5
  extends oy5
{
  ky5(bz5 source)
  {
    super(source);
  }
}
