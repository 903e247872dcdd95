/*
 * Computes an integer score from a ScoreInput and extends Transformer2.
 */
package unnamed;

public interface ScoreCalculator extends Transformer2 {
    int computeScore(ScoreInput scoreInput);
}
