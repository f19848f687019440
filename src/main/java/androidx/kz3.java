package androidx;

public final class kz3
  implements m34
{
  public final dt3 a;
  
  public kz3(dt3 ad)
  {
    a = ad;
  }
  
  /**
   * The target must be an nz3. It receives the stored dt3 through x.
   */
  @Override
  public final void zza(Object target)
  {
    nz3 listener = (nz3)target;
    dt3 ad = a;
    listener.x(ad);
  }
}
