// Stand-in for an obfuscated Play services class (b6.i_2): the callback binder that completes a task source.
package b6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class i_2 extends Binder implements IInterface {
    public final T6.k a;

    public i_2(T6.k completionSource) {
        this.a = completionSource;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
