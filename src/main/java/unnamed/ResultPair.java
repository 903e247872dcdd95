/*
 * Immutable pair of an AccountKey and a Payload.
 */
package unnamed;

public final class ResultPair {
    public final AccountKey first;
    public final Payload second;

    public ResultPair(AccountKey first, Payload second) {
        this.first = first;
        this.second = second;
    }
}
