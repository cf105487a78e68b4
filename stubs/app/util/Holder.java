// Stand-in for a library mutable holder of one value.
package app.util;

public class Holder {
    public Object value;
}
