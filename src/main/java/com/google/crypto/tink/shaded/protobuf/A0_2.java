/*
 * Read-only ListIterator over the delegate p. Moves and indexes pass straight through, returned
 * elements are cast to String, and add, remove and set throw UnsupportedOperationException.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.ListIterator;

public final class A0_2 implements ListIterator {
    /**
     * Must be assigned before use; B0_2.listIterator sets it right after construction.
     */
    public ListIterator p;

    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.p.hasNext();
    }

    public final boolean hasPrevious() {
        return this.p.hasPrevious();
    }

    public final Object next() {
        // A non-String element from the delegate fails here with ClassCastException.
        return (String) this.p.next();
    }

    public final int nextIndex() {
        return this.p.nextIndex();
    }

    public final Object previous() {
        return (String) this.p.previous();
    }

    public final int previousIndex() {
        return this.p.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
