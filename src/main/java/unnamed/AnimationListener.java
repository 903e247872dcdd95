/*
 * Callbacks for an animation's start, end, cancel and repeat, each receiving the t44 target.
 */
package unnamed;

public interface AnimationListener {
    void onAnimationStart(t44 target);

    void onAnimationEnd(t44 target);

    void onAnimationCancel(t44 target);

    void onAnimationRepeat(t44 target);
}
