// Stand-in for the Health Connect client's (obfuscated) numbered-entry proto.
package androidx.health.platform.client.proto;

public final class S extends i0_2 {
    S() {
    }

    public static w_2 A() {
        return new w_2(new S());
    }

    public static void v(S m, int number) { m.set(1, number); }
    public static void w(S m, String text) { m.set(2, text); }

    public Integer getNumber() { return (Integer) get(1); }
    public String getText() { return (String) get(2); }
}
