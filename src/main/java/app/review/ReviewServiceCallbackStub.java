package app.review;

import tasks.Completer;

import logging.Logger;

import binder.CallbackBinder;

public final class ReviewServiceCallbackStub extends CallbackBinder {
    public final ReviewClient owner;
    public final Logger logger;
    public final Completer callback;

    public ReviewServiceCallbackStub(ReviewClient owner, Completer callback) {
        super(3);
        Logger logger = new Logger("OnRequestInstallCallback", 6);
        this.owner = owner;
        // Ties the callback interface descriptor to this binder, so a local queryLocalInterface
        // with that descriptor returns this stub.
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.callback = callback;
    }
}
