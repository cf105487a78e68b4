// Stand-in for Tink's shaded (obfuscated) protobuf abstract list (type only).
package com.google.crypto.tink.shaded.protobuf;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> {
}
