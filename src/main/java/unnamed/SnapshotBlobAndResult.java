/*
 * An immutable pair of a snapshot reader and its result spec, with value-style equals, hashCode
 * and toString. equals compares both fields by identity, so distinct but equal readers make
 * holders unequal. The blob may be null. The result may not, because hashCode and toString call
 * methods on it.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final SnapshotReader snapshotBlob;
    public final ValueSpec snapshotResult;

    public SnapshotBlobAndResult(SnapshotReader snapshotBlob, ValueSpec snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SnapshotBlobAndResult)) {
            return false;
        } else {
            SnapshotBlobAndResult other = (SnapshotBlobAndResult) obj;
            SnapshotReader otherBlob = other.snapshotBlob;
            if (this.snapshotBlob == null ? otherBlob == null : this.snapshotBlob == otherBlob) {
                return this.snapshotResult == other.snapshotResult;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        SnapshotReader blob = this.snapshotBlob;
        if (blob != null) {
            hash = blob.hashCode();
        }

        // Mixes the blob hash with 1000003 before XORing in the result hash, wrapping on int
        // overflow. A null blob contributes (0 ^ 1000003) * 1000003.
        hash = (hash ^ 1000003) * 1000003;
        return this.snapshotResult.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        String blobText = String.valueOf(this.snapshotBlob);
        String resultText = this.snapshotResult.toString();
        // 52 is the combined length of the two fixed labels (35 + 17), and the final 1 is the
        // closing brace.
        StringBuilder builder = new StringBuilder(blobText.length() + 52 + resultText.length() + 1);
        builder.append("SnapshotBlobAndResult{snapshotBlob=");
        builder.append(blobText);
        builder.append(", snapshotResult=");
        builder.append(resultText);
        builder.append('}');
        return builder.toString();
    }
}
