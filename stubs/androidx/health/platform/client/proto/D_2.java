// Stand-in for the Health Connect client's (obfuscated) app (package name) proto.
package androidx.health.platform.client.proto;

public final class D_2 extends i0_2 {
    D_2() {
    }

    public static w_2 y() {
        return new w_2(new D_2());
    }

    public static void v(D_2 m, String packageName) { m.set(1, packageName); }

    public String getPackageName() { return (String) get(1); }
}
