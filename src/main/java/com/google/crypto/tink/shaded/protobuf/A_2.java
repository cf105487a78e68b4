/*
 * Abstract RandomAccess subtype of c_2 and l0_2 that declares one abstract f(float).
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

public abstract class A_2 extends c_2 implements RandomAccess, l0_2 {
    public abstract void f(float f);
}
