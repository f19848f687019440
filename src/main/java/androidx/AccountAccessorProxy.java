/*
 * Client-side AccountAccessor over an IBinder. getAccount sends transaction 2 with a fresh data
 * parcel and rebuilds an Account from the reply.
 */
package androidx;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy
  extends ReplyBinderProxy
  implements AccountAccessor
{
  AccountAccessorProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
  }
  
  @Override
  public final Account getAccount()
    throws RemoteException
  {
    // Calls remote transaction 2. The reply parcel is recycled after the Account is read from it.
    Parcel reply = transactForReply(2, obtainData());
    // Account.CREATOR rebuilds the Account from the reply parcel before the parcel is recycled.
    Account account = ParcelReader.readTypedObject(reply, Account.CREATOR);
    reply.recycle();
    return account;
  }
}
