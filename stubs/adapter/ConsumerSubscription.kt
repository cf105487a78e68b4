// Stand-in for the window library's consumer subscription: keeps what unregistering needs.
package adapter

import java.lang.reflect.Method

class ConsumerSubscription(private val removeMethod: Method, private val component: Any, private val proxy: Any)
