// Stand-in for an obfuscated Play services interface (R8.j_2): a remote call run with a client and a task source.
package R8;

import android.os.RemoteException;

public interface j_2 {
    void accept(Object client, Object completionSource) throws RemoteException;
}
