package unnamed;

/**
 * Boolean flag registered under a numeric id, off by default.
 */
public final class ExperimentFlags {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final FlagValue EXPERIMENT_FLAG = PhenotypeServerTokens.flagStore.createFlag("45825363", false);
}
