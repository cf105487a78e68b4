// Stand-in for the Health Connect client's (obfuscated) device proto.
package androidx.health.platform.client.proto;

public final class v_2 extends i0_2 {
    v_2() {
    }

    public static w_2 y() {
        return new w_2(new v_2());
    }

    public static void v(v_2 m, String id) { m.set(1, id); }

    public String getId() { return (String) get(1); }
}
