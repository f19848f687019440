package androidx;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

/** Gives the account of the remote side. */
public interface pz extends IInterface {
    Account zzb() throws RemoteException;
}
