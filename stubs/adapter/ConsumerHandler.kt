// Stand-in for the window library's Consumer proxy handler: forwards accept(value) to the consumer.
package adapter

import callback.LayoutConsumer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.jvm.internal.ClassReference

class ConsumerHandler(private val clazz: ClassReference, private val consumer: LayoutConsumer) : InvocationHandler {
    /**
     * The clazz argument is ignored: the value goes to the consumer uncast, whereas the window
     * library's handler casts it to clazz first.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "accept" -> { consumer.accept(args?.get(0)); null }
        "equals" -> proxy === args?.get(0)
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "ConsumerHandler($consumer)"
        else -> throw UnsupportedOperationException(method.name)
    }
}
