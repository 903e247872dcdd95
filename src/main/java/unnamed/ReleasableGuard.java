/*
 * Guard whose check calls Assert.fail with "Already released" once its volatile released flag is
 * set.
 */
package unnamed;

public final class ReleasableGuard {

    public volatile boolean released;

    public final void checkReleased() {
        if (!this.released) {
            return;
        }
        Assert.fail("Already released");
    }
}
