// Stand-in for a library function type used as a value mapper (type only).
package functions;

public interface Mapper {
}
