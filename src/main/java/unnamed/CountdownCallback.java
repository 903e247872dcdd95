/*
 * Decrements a shared one-element counter on each call and runs onComplete when the count reaches
 * exactly zero; type only chooses which message is logged first.
 */
package unnamed;

public final class CountdownCallback implements iy0 {
    // 0: waits for polling, any other value: waits for writing
    public final int type;
    public final int[] remaining;
    public final ResumeTask onComplete;

    public CountdownCallback(int[] remaining, ResumeTask onComplete, int type) {
        this.type = type;
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    @Override
    public final void call(Object... objArr) {
        int type = this.type;
        ResumeTask onComplete = this.onComplete;
        int[] iArr = this.remaining;
        switch (type) {
            case 0: {
                us2.o.fine("pre-pause polling complete");
                // Example: remaining {2} becomes 1 on the first call and 0 on the second, which
                // runs onComplete; a third call gives -1 and runs nothing.
                int i = iArr[0] - 1;
                iArr[0] = i;
                if (i == 0) {
                    onComplete.run();
                }
                return;
            }
            default: {
                us2.o.fine("pre-pause writing complete");
                int i = iArr[0] - 1;
                iArr[0] = i;
                if (i == 0) {
                    onComplete.run();
                }
                return;
            }
        }
    }
}
