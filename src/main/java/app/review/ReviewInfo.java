/*
 * Makes review info parcelable. writeToParcel casts itself to AutoValueReviewInfo and writes the
 * pending intent followed by the no-op flag, and CREATOR supplies the reading side.
 */
package app.review;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfo implements Parcelable {
    public static final Parcelable.Creator<ReviewInfo> CREATOR = new ReviewInfoCreator();

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        AutoValueReviewInfo autoValueReviewInfo = (AutoValueReviewInfo) this;
        // Parcel values must be read back in the order written: intent first, then the int flag (1
        // for true, 0 for false).
        parcel.writeParcelable(autoValueReviewInfo.pendingIntent, 0);
        parcel.writeInt(autoValueReviewInfo.isNoOp ? 1 : 0);
    }
}
