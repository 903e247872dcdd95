package app.catalog;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final ErrorFragment owner;

    public NavClickListener(ErrorFragment errorFragment, int kind) {
        this.kind = kind;
        this.owner = errorFragment;
    }

    @Override
    public final void onClick(View view) {
        V0.w_2 baseFragment = this.owner;
        switch (this.kind) {
            case 0:
                V0.w_2 emptyFragment = ErrorFragment.emptyFragment;
                x8.g_2.g(baseFragment, "this$0");
                baseFragment.S().l().O(ErrorFragment.fragmentTag);
                baseFragment.S().l().O("ErrorRequest");
                break;
            default:
                V0.w_2 emptyFragment2 = ErrorFragment.emptyFragment;
                x8.g_2.g(baseFragment, "this$0");
                baseFragment.S().l().O(ErrorFragment.fragmentTag);
                baseFragment.S().l().O("ErrorRequest");
                V0.T_2 supportFragmentManager = baseFragment.S().l();
                supportFragmentManager.getClass();
                V0.a_2 fragmentTransaction = new V0.a_2(supportFragmentManager);
                fragmentTransaction.f = 4097;
                fragmentTransaction.l(2131296663, ErrorFragment.emptyFragment, ErrorFragment.fragmentTag);
                fragmentTransaction.c(ErrorFragment.fragmentTag);
                fragmentTransaction.g(false);
                break;
        }
    }
}
