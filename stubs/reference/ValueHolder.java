// Stand-in for an atomic-reference-like holder (renamed reference.ValueHolder): one value.
package reference;

public class ValueHolder {
    public volatile Object value;
}
