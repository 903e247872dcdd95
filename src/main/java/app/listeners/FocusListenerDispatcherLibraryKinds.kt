package app.listeners

import android.view.View
import l4.c_2
import l4.h

/**
 * Library kinds of FocusListenerDispatcher (lead decision 22:35): the cases that serve only the
 * material TextInputLayout end-icon delegates (l4.c_2, l4.h), library internals that no served
 * library exposes, moved here verbatim. A library copy: stays out of the build.
 */
internal class FocusListenerDispatcherLibraryKinds(val kind: Int, val target: Any) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            1 -> {
                (target as c_2).t((target as c_2).u())
            }

            2 -> {
                (target as h).l = hasFocus
                (target as h).getParentFragmentManager()
                // Losing focus also calls t(false) and clears m; gaining focus changes only l
                // before q().
                if (hasFocus.not()) {
                    (target as h).t(false);
                    (target as h).m = false
                }
            }

        }
    }
}
