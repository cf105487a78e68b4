// Stand-in for an obfuscated library companion class (unnamed.CompanionClass): made with no arguments.
package unnamed;

public final class CompanionClass {
}
