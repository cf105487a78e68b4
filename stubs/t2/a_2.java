// Stand-in for the Health Connect client's SDK service (R8-renamed t2.a_2): i is its Context.
package t2;

import android.content.Context;

public class a_2 {
    public Context i;
}
