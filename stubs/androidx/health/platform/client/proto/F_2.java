// Stand-in for the Health Connect client's (obfuscated) app info proto.
package androidx.health.platform.client.proto;

public final class F_2 extends i0_2 {
    F_2() {
    }

    public static w_2 E() {
        return new w_2(new F_2());
    }

    public static void v(F_2 m, String name) { m.set(1, name); }
    public static void w(F_2 m, String version) { m.set(2, version); }
    public static void x(F_2 m, String type) { m.set(3, type); }

    /**
     * Unset fields give null here, not protobuf's empty-string default.
     */
    public String getName() { return (String) get(1); }
    public String getVersion() { return (String) get(2); }
    public String getType() { return (String) get(3); }
}
