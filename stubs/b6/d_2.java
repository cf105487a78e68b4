// Stand-in for an obfuscated Play services class (b6.d_2): a binder proxy for the service interface.
package b6;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class d_2 implements f_2 {
    private final IBinder remote;

    public d_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends the parcel as transaction `code` and recycles it. */
    public void F(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
