package androidx;

import java.io.IOException;

public abstract interface ky6
  extends h07
{
  public abstract long a(long position);
  
  @Override
  public abstract boolean c(long position);
  
  public abstract void f(long position, boolean flag);
  
  public abstract long i(long position, ro6 parameters);
  
  @Override
  public abstract void j(long position);
  
  public abstract void l(jy6 callback, long position);
  
  public abstract long m(g27[] selections, boolean[] retainFlags, f07[] streams, boolean[] resetFlags, long position);
  
  @Override
  public abstract long zzb();
  
  @Override
  public abstract long zzc();
  
  public abstract long zzd();
  
  public abstract q07 zzh();
  
  public abstract void zzk()
    throws IOException;
  
  @Override
  public abstract boolean zzp();
}
