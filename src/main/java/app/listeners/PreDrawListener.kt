package app.listeners

import android.view.ViewTreeObserver

/**
 * Pre-draw listener of a screen's root layout; kind 1 is the product screen. It lets every frame
 * draw.
 */
class PreDrawListener(val kind: Int, val target: Any) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = true
}
