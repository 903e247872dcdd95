package com.google.android.gms.internal.measurement;

/**
 * The small view binding that the code calls u_2 (the cart badge, the link row of a product list,
 * the Telegram sign-in screen): a is the root, b and c the two views that its readers take; kind
 * says which layout built it. The three-argument form has no separate root, so a is b there.
 */
public class u_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public u_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public u_2(Object b, int kind, Object c) {
        this.a = b;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
