// Stand-in for emoji2's default emoji-font loader (R8-renamed d1.n_2): a is its Context.
package d1;

import android.content.Context;

public class n_2 {
    public Context a;
}
