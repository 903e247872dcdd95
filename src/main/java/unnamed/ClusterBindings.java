package unnamed;

/**
 * The views of a map cluster badge (ClusterView) that are written after inflation: text shows
 * the number of pharmacies in the cluster.
 */
public final class ClusterBindings {
    public Object text;
}
