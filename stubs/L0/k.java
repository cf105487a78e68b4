// Stand-in for androidx.core's NotificationCompat.BigTextStyle (R8-renamed L0.k): e is the big text.
package L0;

public class k {
    public CharSequence e;
}
