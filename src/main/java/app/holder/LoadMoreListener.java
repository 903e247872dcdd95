package app.holder;

/**
 * The paging callbacks that MultiTask takes (state, selected position, scrolled position and
 * offset), beside the interfaces of its other kinds.
 */
public interface LoadMoreListener {
    void onStateChanged(int state);

    void onPositionSelected(int position);

    void onPositionScrolled(int position, float offset);
}
