/*
 * Inflates the second catalog layout and keeps its root and its list.
 */
package com.obnerix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/** View binding of layout fragment_catalog_second (CatalogSecondFragment's list). */
public final class CatalogSecondBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private CatalogSecondBinding(View view) {
        root = (ConstraintLayout) view;
        // findViewById returns null for an absent id, and the result is stored as it is, without
        // the check that find performs.
        recyclerView = view.findViewById(R.id.catalog_second_list);
    }

    public static CatalogSecondBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the view to parent.
        return new CatalogSecondBinding(inflater.inflate(R.layout.fragment_catalog_second, parent, false));
    }
}
