// Stand-in (in Java: Kotlin may not declare classes in kotlin.*) for the Kotlin runtime's class reference
// (a KClass over a Java class); used as a type only.
package kotlin.jvm.internal;

public class d_2 {
}
