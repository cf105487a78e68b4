// Stand-in for androidx.credentials' CustomCredential: a is its type, b its data.
package d1;

import android.os.Bundle;

public final class u_2 {
    public final String a;
    public final Bundle b;

    public u_2(String type, Bundle data) {
        this.a = type;
        this.b = data;
    }
}
