// Stand-in for an (obfuscated) library mapping function picked by kind; maps each item to itself.
package com.it_nomads.fluttersecurestorage.ciphers;

import app.function.ValueFunction;

public class d_2 implements ValueFunction {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
