// Stand-in for Tink's shaded (obfuscated) protobuf lazy string list interface: the members B0_2 implements.
package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

public interface Q_2 {
    void z(l_2 value);

    Q_2 C();

    Object D(int index);

    List a();
}
