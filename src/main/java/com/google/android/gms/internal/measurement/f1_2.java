package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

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

    /** A text row (app.cart.MultiTypeAdapter's page content text): the root, and c the text. */
    public static f1_2 L(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.productwidgets_notice_row, parent, false);
        TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.productwidgets_notice_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.productwidgets_notice_text)));
        }
        return new f1_2(root, 0, text);
    }
}
