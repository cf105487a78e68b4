// Stand-in for an obfuscated Play services class (b6.k): a client connected to a remote service (i()).
package b6;

public class k {
    private final Object service;

    public k(Object service) {
        this.service = service;
    }

    /** The connected service interface. */
    public Object i() {
        return service;
    }
}
