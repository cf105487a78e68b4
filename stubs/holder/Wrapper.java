// Stand-in for a camera-extension wrapper (renamed holder.Wrapper): the object it wraps.
package holder;

public class Wrapper {
    public Object inner;
}
