/*
 * Binder interface with one call that returns an Account and may throw RemoteException.
 */
package androidx;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

/** Gives the account of the remote side. */
public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;
}
