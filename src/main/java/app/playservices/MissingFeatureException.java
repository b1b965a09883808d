package app.playservices;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final p2.d_2 missingFeature;

    public MissingFeatureException(p2.d_2 featureID) {
        this.missingFeature = featureID;
    }

    @Override
    public final String getMessage() {
        // String.valueOf makes a null feature read "Missing null" instead of throwing.
        return "Missing ".concat(String.valueOf(this.missingFeature));
    }
}
