// Stand-in for the Health Connect client's (obfuscated) protobuf-lite message interface (type only).
package androidx.health.platform.client.proto;

public interface E0_2 {
}
