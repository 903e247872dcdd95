package unnamed;

/** Paging of a list: asked for more, and the tag of its requests. */
public interface ReadinessListener {
    void onLoadMore();

    String getRequestTag();
}
