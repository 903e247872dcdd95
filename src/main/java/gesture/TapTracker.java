package gesture;

/**
 * A tap counter that TouchActionListener's last kind drives: on each finger lift it clears pending
 * when the previous tap is more than 300 ms back, calls handleTap (which sees pending set only for
 * a repeated tap), then sets pending and records the time. What a tap does is the owner's.
 */
public abstract class TapTracker {
    public long lastTime;
    public boolean pending;

    public abstract void handleTap();
}
