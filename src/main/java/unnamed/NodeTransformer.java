/*
 * Declares one operation that maps a Node to a Node, given a ScoreInput.
 */
package unnamed;

public interface NodeTransformer {
    Node transform(Node node, ScoreInput input);
}
