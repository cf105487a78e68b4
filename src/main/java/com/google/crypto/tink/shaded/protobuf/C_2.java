/*
 * Keeps a fixed instance p and a working instance q, which starts as p.s(). g swaps q for a fresh
 * p.s() after passing both to h, whenever q.p() is false. e returns q as is when q.p() is false;
 * otherwise it first runs the registry's b on q and calls q(). d adds the E_2.o check, throwing
 * x0_2 when it fails.
 */
package com.google.crypto.tink.shaded.protobuf;

public abstract class C_2 extends a_2.a_3 {
    public final E_2 p;
    public E_2 q;

    public C_2(E_2 instance) {
        this.p = instance;
        // An instance whose p() is true is rejected with IllegalArgumentException.
        if (!instance.p()) {
            this.q = instance.s();
            return;
        }
        throw new IllegalArgumentException("Default instance must be immutable.");
    }

    public static void h(Object obj, Object obj2) {
        n0_2 registry = n0_2.c;
        // getClass here and below acts as a null check that throws NullPointerException.
        registry.getClass();
        registry.a(obj.getClass()).a(obj, obj2);
    }

    @Override
    public C_2 clone() {
        return f_3();
    }

    public final C_2 f_3() {
        C_2 builder = this.p.r();
        // The copy gets the result of e(), so the same finishing step runs before cloning.
        builder.q = e();
        return builder;
    }

    public final void g() {
        if (!this.q.p()) {
            E_2 fresh = this.p.s();
            h(fresh, this.q);
            this.q = fresh;
        }
    }

    public final E_2 d() {
        E_2 built = e();
        built.getClass();
        if (E_2.o(built, true)) {
            return built;
        }
        throw new x0_2();
    }

    public final E_2 e() {
        if (!this.q.p()) {
            return this.q;
        }
        E_2 message = this.q;
        message.getClass();
        n0_2 registry = n0_2.c;
        registry.getClass();
        registry.a(message.getClass()).b(message);
        message.q();
        return this.q;
    }

    @Override
    public E_2 v() {
        return e();
    }
}
