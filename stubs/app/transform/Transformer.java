// Stand-in for a transport library transformer: one input, one result.
package app.transform;

public interface Transformer {
    Object apply(Object input);
}
