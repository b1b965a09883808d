/*
 * Unchecked exception naming an absent Play services Feature; getMessage puts "Missing " before
 * String.valueOf of it, so a null feature reads "Missing null".
 */
package app.playservices;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final com.google.android.gms.common.Feature missingFeature;

    public MissingFeatureException(com.google.android.gms.common.Feature featureID) {
        this.missingFeature = featureID;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missingFeature));
    }
}
