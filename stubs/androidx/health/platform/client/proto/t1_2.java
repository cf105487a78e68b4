// Stand-in for the Health Connect client's (obfuscated) context proto.
package androidx.health.platform.client.proto;

public final class t1_2 extends i0_2 {
    t1_2() {
    }

    public static w_2 D() {
        return new w_2(new t1_2());
    }

    public static void v(t1_2 m, String name) { m.set(1, name); }
    public static void w(t1_2 m, int number) { m.set(2, number); }
    public static void x(t1_2 m, String extra) { m.set(3, extra); }
    public static void y(t1_2 m, boolean flag) { m.set(4, flag); }

    /**
     * Unset fields give null in this stub, while protobuf-lite getters give the field type's
     * default value ("", 0 or false) instead.
     */
    public String getName() { return (String) get(1); }
    public Integer getNumber() { return (Integer) get(2); }
    public String getExtra() { return (String) get(3); }
    public Boolean getFlag() { return (Boolean) get(4); }
}
