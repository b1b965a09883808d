package app.review;

/**
 * A request to the in-app review service, run once the service is connected.
 */
public abstract class ReviewRequest implements Runnable {
}
