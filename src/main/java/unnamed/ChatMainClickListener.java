package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * The chat list's top bar: kind 0 is the back button, kind 1 opens the screen that starts a new
 * chat.
 */
public final class ChatMainClickListener implements View.OnClickListener {
    public final ChatMainFragment fragment;
    public final int kind;

    public ChatMainClickListener(ChatMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChatMainFragment fragment = this.fragment;
        if (this.kind == 0) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, new ChatAddFragment(), null);
        transaction.addToBackStack("ChatAddFragment");
        transaction.commit();
    }
}
