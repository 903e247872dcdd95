/*
 * An input state with id 1 that has no bytes available and never completes; a zero-length read
 * returns 0, and any other read goes to Assert.illegalState.
 */
package unnamed;

public final class EmptyInputState extends InputState {
    @Override
    public final int stateId() {
        return 1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        Assert.illegalState("Cannot read in this state");
        return 0;
    }

    @Override
    public final int available() {
        return 0;
    }

    @Override
    public final boolean isComplete() {
        return false;
    }
}
