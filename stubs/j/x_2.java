// Stand-in for appcompat's AppCompatDelegateImpl (obfuscated j.x_2): `z` is the delegate's context.
package j;

import android.content.Context;

public class x_2 extends o_2 {
    public Context z;
}
