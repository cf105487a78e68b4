// Stand-in for the renamed two-argument function type (functions.TwoArgFunction): Kotlin's Function2.
package functions;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
