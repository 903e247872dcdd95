package app.cart;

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

    /**
     * Pulls the title, switch and divider from the binding once. The root must be a
     * LinearLayoutCompat or the cast fails.
     */
    public PersonalSwitchHolder(MultiViewAdapter adapter, CameraZoomController binding) {
        x8.g_2.g(binding, "binding");
        super((LinearLayoutCompat) binding.root);
        this.owner = adapter;
        TextView title = (TextView)binding.personalSwitchTitle;
        x8.g_2.f(title, "personalSwitchTitle");
        this.titleView = title;
        SwitchCompat switchView = (SwitchCompat)binding.personalSwitch;
        x8.g_2.f(switchView, "personalSwitch");
        this.personalSwitch = switchView;
        View dividerView = (View)binding.personalSwitchDivider;
        x8.g_2.f(dividerView, "personalSwitchDivider");
        this.divider = dividerView;
    }
}
