// Stand-in for an obfuscated Play services interface (b6.f_2): the restore-credential service interface.
package b6;

import android.os.IInterface;

public interface f_2 extends IInterface {
}
