// Stand-in for Tink's shaded (obfuscated) protobuf lazy string array list: the list q of its elements.
package com.google.crypto.tink.shaded.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class P_2 extends AbstractList<Object> {
    public final List<Object> q = new ArrayList<>();

    @Override
    public Object get(int index) {
        return q.get(index);
    }

    @Override
    public int size() {
        return q.size();
    }
}
