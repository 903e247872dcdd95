/*
 * Combines two cache keys into one composite key whose digest, equality and hash are built from
 * the source key first and the signature second, so two instances are equal only when both parts
 * are equal.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {

    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Order matters for the digest: feeding the signature before the source would give a
        // different digest for the same pair.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Standard 31-multiplier combination; for example part hashes 2 and 5 give 2 * 31 + 5 =
        // 67.
        result = result * 31 + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature + '}';
    }
}
