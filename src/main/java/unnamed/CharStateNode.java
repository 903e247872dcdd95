/*
 * A state node that accepts exactly one character: stepping with an input compares it against the
 * stored symbol and reports either a match or the character that was expected, and toString
 * renders the chain of nodes that follow.
 */
package unnamed;

public final class CharStateNode extends StateNodeBase {
    public final char symbol;

    public CharStateNode(StateNodeBase parent, char character) {
        super(9, parent);
        this.symbol = character;
    }

    @Override
    public final StepResult step(char input) {
        char expected = this.symbol;
        if (expected == input) {
            return new StepResult(this.getDepth(), input, true, input);
        }
        return new StepResult(this.getDepth(), expected, false, expected);
    }

    @Override
    public final StepResult stepKeep() {
        char symbol = this.symbol;
        return new StepResult(this.getDepth(), symbol, false, symbol);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append(this.symbol);
        builder.append("} -> ");
        StateNodeBase next = (StateNodeBase) this.next;
        builder.append(next != null ? next.toString() : "null");
        return builder.toString();
    }
}
