package androidx;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class l17
  extends cn1
  implements pz
{
  l17(IBinder binder)
  {
    super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
  }
  
  @Override
  public final Account zzb()
    throws RemoteException
  {
    // Calls remote transaction 2. The reply parcel is recycled after the Account is read from it.
    Parcel reply = w(2, A());
    Account account = (Account)c23.a(reply, Account.CREATOR);
    reply.recycle();
    return account;
  }
}
