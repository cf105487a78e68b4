// Stand-in for the Health Connect client's (obfuscated) value proto.
package androidx.health.platform.client.proto;

public final class N_2 extends i0_2 {
    N_2() {
    }

    public static w_2 G() {
        return new w_2(new N_2());
    }

    public static void v(N_2 m, String value) { m.set(1, value); }
    public static void u(N_2 m, String value) { m.set(2, value); }
    public static void y(N_2 m, long value) { m.set(3, value); }
    public static void z(N_2 m, double value) { m.set(4, value); }

    /**
     * Unset fields give null here, not protobuf's empty-string or zero default.
     */
    public String getStringVal() { return (String) get(1); }
    public String getTextVal() { return (String) get(2); }
    public Long getLongVal() { return (Long) get(3); }
    public Double getDoubleVal() { return (Double) get(4); }
}
