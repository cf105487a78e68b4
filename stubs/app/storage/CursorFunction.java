// Stand-in for a storage helper function applied to a cursor: one input, one result.
package app.storage;

public interface CursorFunction {
    Object apply(Object input);
}
