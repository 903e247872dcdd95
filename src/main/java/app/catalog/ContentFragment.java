package app.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentFragment extends V0.w_2 {
    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        x8.g_2.g(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(2131492999, viewGroup, false);
        AppCompatImageView appCompatImageView = (AppCompatImageView) app.helpers.P6_2.a(viewInflate, 2131296856);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(2131296856)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        x8.g_2.f(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void G() {
        D = true;
    }
}
