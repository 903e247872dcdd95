/*
 * Contract with two TypedKey-keyed operations, both returning untyped Objects.
 */
package unnamed;

public interface AsyncDataSource
{
    Object fetchData(TypedKey typedKey, EmptyTagBundle bundle);

    Object prepareRequest(TypedKey typedKey);
}
