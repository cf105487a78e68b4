// Stand-in for Health Connect's ISetPermissionTokenCallback proxy (R8-renamed t2.e_2): i is the remote binder.
package t2;

import android.os.IBinder;

public class e_2 {
    public final IBinder i;

    public e_2(IBinder remote) {
        this.i = remote;
    }
}
