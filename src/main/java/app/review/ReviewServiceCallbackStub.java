/*
 * A binder callback stub for the in-app review service. It passes 3 to the CallbackBinder base,
 * registers itself under the IInAppReviewServiceCallback descriptor, and keeps the owning client,
 * a tagged logger and the TaskCompletionSource passed in.
 */
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.logging.Logger;

import app.binder.CallbackBinder;

public final class ReviewServiceCallbackStub extends CallbackBinder {
    public final ReviewClient owner;
    public final Logger logger;
    public final TaskCompletionSource callback;

    public ReviewServiceCallbackStub(ReviewClient owner, TaskCompletionSource callback) {
        super(3);
        Logger logger = new Logger("OnRequestInstallCallback", 6);
        this.owner = owner;
        // attachInterface makes queryLocalInterface with this descriptor return this object for
        // callers in the same process.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.callback = callback;
    }
}
