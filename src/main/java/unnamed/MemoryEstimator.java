package unnamed;

/** The memory estimator of Config; Config creates one for each config. */
public final class MemoryEstimator {
}
