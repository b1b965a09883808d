/*
 * Holds the pending intent and no-op flag for a review request as an immutable value. The
 * constructor rejects a null intent, and equality, hashing and the string form are all built from
 * those two fields alone.
 */
package app.review;

import android.app.PendingIntent;

public final class AutoValueReviewInfo extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    /**
     * A null pendingIntent throws NullPointerException, so the other methods can dereference the
     * field without checks.
     */
    public AutoValueReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
            return;
        }
        throw new NullPointerException("Null pendingIntent");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfo) {
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            if (this.pendingIntent.equals(((AutoValueReviewInfo) reviewInfo).pendingIntent) && this.isNoOp == ((AutoValueReviewInfo) reviewInfo).isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent's hash with the multiplier 1000003, then XORs 1231 when isNoOp is true
        // or 1237 when false, the same values Boolean.hashCode uses, so equal objects hash alike.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String pendingIntent = this.pendingIntent.toString();
        boolean isNoOp = this.isNoOp;
        // Produces, for example, ReviewInfo{pendingIntent=..., isNoOp=false}.
        StringBuilder builder = new StringBuilder("ReviewInfo{pendingIntent=").append(pendingIntent).append(", isNoOp=");
        builder.append(isNoOp);
        builder.append("}");
        return builder.toString();
    }
}
