// Stand-in for a library value-mapping function: one input, one result.
package app.function;

public interface ValueFunction {
    Object apply(Object input);
}
