/*
 * A fragment showing one fixed promo slide through StartSlideBinding. The binding is created in
 * onCreateView, filled with image and texts in onViewCreated, and cleared in onDestroyView. It is
 * only valid between those calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class PromoFragment2 extends BaseFragment {
    public StartSlideBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The getClass calls act as null checks that throw NullPointerException on a null
        // inflater, root, view or binding.
        layoutInflater.getClass();
        StartSlideBinding startSlideBinding = StartSlideBinding.inflate(layoutInflater, container);
        this.binding = startSlideBinding;
        LinearLayoutCompat root = startSlideBinding.rootView;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree while the fragment instance lives on.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundleExtra) {
        view.getClass();

        StartSlideBinding startSlideBinding = this.binding;
        startSlideBinding.getClass();

        startSlideBinding.slideImage.setImageResource(2131165470);
        startSlideBinding.slideTitle.setText("Выгодные цены");
        startSlideBinding.slideText.setText("Регулярные скидки и акции,\nперсональные предложения");
    }
}
