// Stand-in for an obfuscated Play services class (a6.g_2): a parcelable restore-credential request.
package a6;

import android.os.Parcelable;

public abstract class g_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
