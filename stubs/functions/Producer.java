// Stand-in for a renamed no-argument function type (functions.Producer, the Function0 role with produce()).
package functions;

public interface Producer {
    Object produce();
}
