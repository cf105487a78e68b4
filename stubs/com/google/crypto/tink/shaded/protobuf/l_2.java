// Stand-in for Tink's shaded (obfuscated) protobuf byte string (type only).
package com.google.crypto.tink.shaded.protobuf;

public class l_2 {
}
