package androidx;

final class kz5
  extends mz5
{
  final qz5 f;
  
  kz5(qz5 owner)
  {
    super(owner, null);
    f = owner;
  }
  
  /**
   * Elements are read through qz5's accessor, using the owner and the index.
   */
  @Override
  final Object a(int index)
  {
    return qz5.access$4500(f, index);
  }
}
