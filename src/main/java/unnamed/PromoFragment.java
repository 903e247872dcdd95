/*
 * Shows a single static promotional slide. onCreateView inflates the StartSlideBinding layout and
 * keeps the binding, onViewCreated fills its image, title and text, and onDestroyView drops the
 * binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.R;

public final class PromoFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; view access outside that window fails.
     */
    public StartSlideBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        StartSlideBinding inflate = StartSlideBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        LinearLayoutCompat root = inflate.rootView;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy,
        // since a fragment can outlive its views.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        StartSlideBinding startSlideBinding = this.binding;
        // Throws NullPointerException if the binding was already cleared, instead of silently
        // doing nothing.
        startSlideBinding.getClass();
        startSlideBinding.slideImage.setImageResource(R.drawable.promo_image);
        StartSlideBinding startSlideBinding2 = this.binding;
        startSlideBinding2.getClass();
        // The title and body are fixed strings with embedded line breaks rather than string
        // resources, so they do not follow the device locale.
        startSlideBinding2.slideTitle.setText("Широкий ассортимент\nтоваров");
        StartSlideBinding startSlideBinding3 = this.binding;
        startSlideBinding3.getClass();
        startSlideBinding3.slideText.setText("Заказывайте в аптеках\nили с доставкой на дом");
    }
}
