// Stand-in for the Health Connect client's (obfuscated) record proto: static setters by the client's
// names, getters (null when unset) to read the fields back.
package androidx.health.platform.client.proto;

public final class B_2 extends i0_2 {
    B_2() {
    }

    public static w_2 k0() {
        return new w_2(new B_2());
    }

    public static void B(B_2 m, String clientId) { m.set(1, clientId); }
    public static void C(B_2 m, v_2 device) { m.set(2, device); }
    public static void E(B_2 m, long lastModifiedMillis) { m.set(3, lastModifiedMillis); }
    public static void I(B_2 m, String externalId) { m.set(4, externalId); }
    public static void J(B_2 m, long revision) { m.set(5, revision); }
    public static void K(B_2 m, F_2 appInfo) { m.set(6, appInfo); }
    public static void x(B_2 m, int kind) { m.set(7, kind); }
    public static void F(B_2 m, long timeMillis) { m.set(8, timeMillis); }
    public static void D(B_2 m, int zoneOffsetSeconds) { m.set(9, zoneOffsetSeconds); }
    public static void G(B_2 m, long startTimeMillis) { m.set(10, startTimeMillis); }
    public static void H(B_2 m, long endTimeMillis) { m.set(11, endTimeMillis); }
    public static void u(B_2 m, int startZoneOffsetSeconds) { m.set(12, startZoneOffsetSeconds); }
    public static void v(B_2 m, int endZoneOffsetSeconds) { m.set(13, endZoneOffsetSeconds); }

    /**
     * Unset fields read back as null here, whereas a protobuf-lite message gives its default
     * (empty string, zero or the default instance) for an unset field.
     */
    public String getClientId() { return (String) get(1); }
    public v_2 getDevice() { return (v_2) get(2); }
    public Long getLastModifiedMillis() { return (Long) get(3); }
    public String getExternalId() { return (String) get(4); }
    public Long getRevision() { return (Long) get(5); }
    public F_2 getAppInfo() { return (F_2) get(6); }
    public Integer getKind() { return (Integer) get(7); }
    public Long getTimeMillis() { return (Long) get(8); }
    public Integer getZoneOffsetSeconds() { return (Integer) get(9); }
    public Long getStartTimeMillis() { return (Long) get(10); }
    public Long getEndTimeMillis() { return (Long) get(11); }
    public Integer getStartZoneOffsetSeconds() { return (Integer) get(12); }
    public Integer getEndZoneOffsetSeconds() { return (Integer) get(13); }
}
