// Stand-in for an obfuscated library type (b0.k): an action run when a future succeeds.
package b0;

public interface k extends Runnable {
}
