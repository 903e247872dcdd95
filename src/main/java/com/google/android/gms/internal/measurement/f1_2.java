package com.google.android.gms.internal.measurement;

/**
 * The small view binding that the code calls f1_2 (the notification history screen, an icon row of
 * MultiViewAdapter): a is the root, b and c the two views that its readers take; kind says which
 * layout built it. The three-argument form has no separate root, so a is b there.
 */
public final class f1_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public f1_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public f1_2(Object b, int kind, Object c) {
        this.a = b;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
