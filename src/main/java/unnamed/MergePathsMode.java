/*
 * Enum with the single constant MergePathsApi19 and a private constructor.
 */
package unnamed;

public enum MergePathsMode {
    MergePathsApi19;

    private MergePathsMode() {
    }
}
