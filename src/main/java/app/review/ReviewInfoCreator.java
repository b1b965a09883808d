/*
 * Rebuilds a ReviewInfo from a Parcel as an AutoValueReviewInfo.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ReviewInfo in the order writeToParcel writes it: pendingIntent, then isNoOp as 1 or 0.
 */
public final class ReviewInfoCreator implements Parcelable.Creator<ReviewInfo> {
    @Override
    public ReviewInfo createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
        // Any nonzero int reads as true. This read must come after the PendingIntent, or the two
        // values would be read from the wrong positions.
        boolean isNoOp = parcel.readInt() != 0;
        return new AutoValueReviewInfo(pendingIntent, isNoOp);
    }

    @Override
    public ReviewInfo[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
