/*
 * Immutable pairing of a Class with the ScoreCalculator given for it.
 */
package unnamed;

public final class ClassFactoryPair {
    public final ScoreCalculator factory;
    public final Class type;

    public ClassFactoryPair(Class type, ScoreCalculator factory) {
        this.type = type;
        this.factory = factory;
    }
}
