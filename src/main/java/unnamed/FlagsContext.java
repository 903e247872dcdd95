/*
 * Immutable pair of an Android Context and an optional overrides supplier, usable as a map key.
 * Two instances are equal when their contexts are equal and their overrides are either both null
 * or equal, and hashCode combines the same two fields so equal pairs hash alike.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final OverridesSupplier hermeticFileOverrides;

    public FlagsContext(Context context, OverridesSupplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public boolean equals(Object other) {
        // context must be non-null in both instances, since its equals is called directly.
        boolean sameInstance = other == this;
        boolean identical = true;
        if (!sameInstance) {
            if (other instanceof FlagsContext) {
                FlagsContext that = (FlagsContext) other;
                if (this.context.equals(that.context)) {
                    OverridesSupplier left = this.hermeticFileOverrides;
                    OverridesSupplier right = that.hermeticFileOverrides;
                    // null overrides are equal only to null overrides
                    if (left == null) {
                        identical = (right == null);
                    } else {
                        identical = left.equals(right);
                    }
                } else {
                    identical = false;
                }
            } else {
                identical = false;
            }
        }
        return identical;
    }

    @Override
    public int hashCode() {
        // The context hash is XORed with 1000003 and then multiplied by 1000003. The override
        // hash, or 0 when overrides are null, is then XORed in.
        int baseHash = (this.context.hashCode() ^ 1000003) * 1000003;
        OverridesSupplier overrides = this.hermeticFileOverrides;
        // Only call hashCode if overrides is not null
        int overrideHash = overrides != null ? overrides.hashCode() : 0;
        return overrideHash ^ baseHash;
    }

    @Override
    public String toString() {
        String contextStr = this.context.toString();
        String overridesStr = String.valueOf(this.hermeticFileOverrides);
        // The capacity is the two field texts plus 45 for the fixed labels and 1 for the closing
        // brace. "FlagsContext{context=" is 21 characters and ", hermeticFileOverrides=" is 24, so
        // the builder needs no growth.
        StringBuilder sb = new StringBuilder(contextStr.length() + 45
                                              + overridesStr.length() + 1);
        Format2.appendParts(sb, "FlagsContext{context=", contextStr,
                            ", hermeticFileOverrides=", overridesStr);
        sb.append("}");
        return sb.toString();
    }
}
