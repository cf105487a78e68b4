/*
 * A List view over a P_2 in which size, get and the iterators all read from p, while z throws
 * UnsupportedOperationException. Mutators that AbstractList does not override throw too, so the
 * view cannot change p through the List interface.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class B0_2 extends AbstractList implements Q_2, RandomAccess {
    public final P_2 p;

    public B0_2(P_2 p) {
        this.p = p;
    }

    public final void z(l_2 value) {
        throw new UnsupportedOperationException();
    }

    public final Q_2 C() {
        return this;
    }

    /**
     * Reads p.q directly, without going through p.get or the String cast that get applies.
     */
    public final Object D(int i) {
        return this.p.q.get(i);
    }

    /**
     * Exposes p.q only through an unmodifiable wrapper, so callers cannot change it through this
     * list.
     */
    public final List a() {
        return Collections.unmodifiableList(this.p.q);
    }

    public final Object get(int i) {
        return (String) this.p.get(i);
    }

    public final Iterator iterator() {
        J6.DelegatingIterator iterator = new J6.DelegatingIterator();
        iterator.source = this.p.iterator();
        return iterator;
    }

    /**
     * Each call wraps a fresh delegate iterator starting at index i.
     */
    public final ListIterator listIterator(int i) {
        A0_2 listIterator = new A0_2();
        listIterator.p = this.p.listIterator(i);
        return listIterator;
    }

    public final int size() {
        return this.p.size();
    }
}
