/*
 * Handles identity and null before calling doEquivalent, so subclasses only ever compare two
 * distinct non-null objects; two nulls count as equal.
 */
package unnamed;

public abstract class EqualityStrategy {
    public EqualityStrategy() {}
    
    public boolean equivalent(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return doEquivalent(a, b);
    }
    
    public abstract boolean doEquivalent(Object a, Object b);
    
    public abstract int hash(Object o);
    
    public EqualityStrategy(int i) {}
}
