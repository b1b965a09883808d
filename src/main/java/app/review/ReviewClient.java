package app.review;

/**
 * The in-app review service client that owns a request's callback.
 */
public final class ReviewClient {
}
