/*
 * Row holder for MultiViewAdapter showing a titled switch with a divider. It caches the three
 * views from a CameraZoomController binding whose root is a LinearLayoutCompat.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import app.ui.binding.CameraZoomController;

public final class PersonalSwitchHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter owner;
    public final View divider;
    public final TextView titleView;
    public final SwitchCompat personalSwitch;

    public PersonalSwitchHolder(MultiViewAdapter adapter, CameraZoomController binding) {
        // A null binding fails on this read, before the explicit check on the next line.
        super((LinearLayoutCompat) binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        // Each view is cast to its widget type and checked for null, so a layout lacking any of
        // them fails at construction rather than at bind time.
        TextView title = (TextView)binding.personalSwitchTitle;
        Intrinsics.checkNotNullExpressionValue(title, "personalSwitchTitle");
        this.titleView = title;
        SwitchCompat switchView = (SwitchCompat)binding.personalSwitch;
        Intrinsics.checkNotNullExpressionValue(switchView, "personalSwitch");
        this.personalSwitch = switchView;
        View dividerView = (View)binding.personalSwitchDivider;
        Intrinsics.checkNotNullExpressionValue(dividerView, "personalSwitchDivider");
        this.divider = dividerView;
    }
}
