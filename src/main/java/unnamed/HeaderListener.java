package unnamed;

/** Screen that the top bar tells when its state changed. */
public interface HeaderListener {
    void onHeaderStateChanged(boolean changed);
}
