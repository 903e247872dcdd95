package unnamed;

import android.view.View;

/**
 * Delayed work of CheckMainFragment, by kind: 0 is the end of hideBanner's fade (once the first
 * loader is transparent it leaves the layout), 1 is the banner's click (ActionClickListener2 kind
 * 9): the page scrolls down to the steps that explain the check. Nothing runs once the view is
 * destroyed.
 */
public final class FadeOutAction implements Runnable {
    public final CheckMainFragment fragment;
    public final int kind;

    public FadeOutAction(CheckMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        AuthFragmentBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (kind == 1) {
            binding.scroll.smoothScrollTo(0, binding.stepsWrapper.getTop());
        } else {
            binding.firstLoader.setVisibility(View.GONE);
        }
    }
}
