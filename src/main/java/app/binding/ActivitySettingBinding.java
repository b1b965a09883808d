/*
 * Keeps the settings screen's nine views as final fields so screen code can wire clicks and set
 * the dark-mode switch through one object. The constructor fills everything at once.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The settings screen's views (activity_setting, looked up by id in BindingFactory kind 6): back,
 * the language, privacy, rate and share cards, the dark-mode switch and the language and theme
 * texts.
 */
public final class ActivitySettingBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final MaterialCardView languageButton;
    public final MaterialCardView privacyButton;
    public final MaterialCardView rateButton;
    public final MaterialCardView shareButton;
    /**
     * Only the reference is held; the switch's checked state is neither read nor set here.
     */
    public final SwitchCompat darkModeSwitch;
    public final MaterialTextView languageText;
    public final MaterialTextView themeText;

    /**
     * Four MaterialCardView arguments in a row and two MaterialTextView ones at the end share
     * types, so argument order (language, privacy, rate, share; then languageText, themeText) is
     * the only thing keeping them apart.
     */
    public ActivitySettingBinding(ConstraintLayout rootView, ImageView backButton,
            MaterialCardView languageButton, MaterialCardView privacyButton, MaterialCardView rateButton,
            MaterialCardView shareButton, SwitchCompat darkModeSwitch, MaterialTextView languageText,
            MaterialTextView themeText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.languageButton = languageButton;
        this.privacyButton = privacyButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.darkModeSwitch = darkModeSwitch;
        this.languageText = languageText;
        this.themeText = themeText;
    }
}
