/*
 * Base activity that ties a screen to the dependency components and applies the user's appearance
 * settings. onCreate first runs the parent creation and saved-state holder setup. It then reads
 * the stored UI mode to set night mode and system-bar icon contrast, picks one of four colour
 * themes, paints the window and bars from theme attributes, and applies the saved language. inject
 * fills the preference and translation helpers once from the singleton component; both getters
 * throw until then. onDestroy clears the saved-state holder.
 */
package app.activity.tasks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import app.alarm.SharedPrefUtils;
import utils.TranslationUtils;
import com.callanix.alarm.timer.R;
import com.google.android.material.color.MaterialColors;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemedActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Set only when the application is a GeneratedComponentManager and null otherwise, which
     * onDestroy checks for.
     */
    public SavedStateHandleHolder componentHolder;
    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully assigned
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SharedPrefUtils sharedPrefUtils;
    public TranslationUtils translationUtils;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the singleton providers are read at most once per activity.
     */
    public boolean injected = false;

    public ThemedActivity() {
        // AndroidX fires context-available listeners during ComponentActivity.onCreate, which
        // initActivityComponent reaches through super.onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager; inject casts the result to ActivityComponent.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is kept and passed on; the Hilt factory takes the key set and
        // builder from ActivityComponent.getHiltInternalFactoryFactory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: it calls the parent onCreate, and the preference reads below throw
        // unless inject has run by then.
        initActivityComponent(savedInstanceState);

        String uiMode = getSharedPrefUtils().getUiMode();
        // A null or unrecognised mode leaves the process-wide default night mode as it was.
        if (uiMode != null) {
            switch (uiMode) {
                case "LIGHT":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "NIGHT":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case "SYSTEM":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        }

        SharedPrefUtils prefs = getSharedPrefUtils();
        Window window = getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the setStatusBarColor
        // and setNavigationBarColor calls below have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Short-edges cutout mode exists only from API 28, hence the version check; older devices
        // keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller;
        // The compat controller picks its implementation by API level.
        controller = new WindowInsetsControllerCompat(window, decorView);
        controller.show(WindowInsetsCompat.Type.systemBars());
        // The same stored mode drives the bar icon contrast, so icons follow the night-mode choice
        // made above.
        String barMode = prefs.getUiMode();
        if (barMode != null) {
            switch (barMode) {
                case "LIGHT":
                    // Navigation-bar appearance is false in every branch; only the status bar differs.
                    controller.setAppearanceLightStatusBars(true);
                    controller.setAppearanceLightNavigationBars(false);
                    break;
                case "NIGHT":
                    controller.setAppearanceLightStatusBars(false);
                    controller.setAppearanceLightNavigationBars(false);
                    break;
                case "SYSTEM":
                    // Masking uiMode keeps only the night bits. When they equal
                    // UI_MODE_NIGHT_UNDEFINED, neither case matches and the bar appearance is left
                    // unchanged.
                    int currentNightMode = window.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    switch (currentNightMode) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            controller.setAppearanceLightStatusBars(false);
                            controller.setAppearanceLightNavigationBars(false);
                            break;
                        case Configuration.UI_MODE_NIGHT_NO:
                            controller.setAppearanceLightStatusBars(true);
                            controller.setAppearanceLightNavigationBars(false);
                            break;
                    }
                    break;
            }
        }

        // The underlying preferences are read directly, with BLUE as the default when the key is
        // absent. Null or any unknown value also ends on the blue theme.
        String themeColor = prefs.prefs.getString("themeColor", "BLUE");
        if (themeColor != null) {
            switch (themeColor) {
                case "BLUE":
                    setTheme(R.style.Theme_ClockApp_Blue);
                    break;
                case "PURPLE":
                    setTheme(R.style.Theme_ClockApp_Purple);
                    break;
                case "INDIGO":
                    setTheme(R.style.Theme_ClockApp_Indigo);
                    break;
                case "ORANGE":
                    setTheme(R.style.Theme_ClockApp_Orange);
                    break;
                default:
                    setTheme(R.style.Theme_ClockApp_Blue);
                    break;
            }
        } else {
            setTheme(R.style.Theme_ClockApp_Blue);
        }
        // Colours are resolved after setTheme, so the attributes come from the chosen theme. Each
        // call falls back to the given colour when the attribute is not defined.
        int navColor = MaterialColors.getColor(ThemedActivity.this, 2130968872, ContextCompat.getColor(this, android.R.color.darker_gray));
        int backColor = MaterialColors.getColor(ThemedActivity.this, android.R.attr.colorBackground, ContextCompat.getColor(this, android.R.color.background_light));
        int statusColor = MaterialColors.getColor(ThemedActivity.this, 2130968858, ContextCompat.getColor(this, R.color.dark_blue));

        window.getDecorView().setBackgroundColor(backColor);
        window.setNavigationBarColor(navColor);
        window.setStatusBarColor(statusColor);

        getTranslationUtils().applyLanguage(ThemedActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // holder.extras was filled in initActivityComponent and is cleared only after super.onDestroy.
        if (componentHolder != null)
            componentHolder.clear();
    }

    /**
     * Double-checked locking on componentLock creates one manager per activity even if several
     * threads ask at once.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final SharedPrefUtils getSharedPrefUtils() {
        // Throws through throwUninitializedPropertyAccessException when inject() has not run yet.
        SharedPrefUtils prefs = sharedPrefUtils;
        if (prefs != null) {
            return prefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
        throw null;
    }

    public final TranslationUtils getTranslationUtils() {
        TranslationUtils utils = translationUtils;
        if (utils != null) {
            return utils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("translationUtils");
        throw null;
    }

    /**
     * Reads the two helpers from the singleton component reached through the activity component.
     * Later calls return at once because injected is already true.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ActivityComponent component = (ActivityComponent) generatedComponent();
            SingletonComponent singletonCImpl = component.singletonCImpl;
            sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) singletonCImpl.translationUtilsProvider.get();
        }
    }

    /**
     * The parent onCreate runs here, so this class's onCreate reaches it exactly once, through
     * this method.
     */
    public final void initActivityComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when the application implements GeneratedComponentManager. Valid
        // extras in the holder are kept, otherwise it is filled with the creation extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentHolder = holder;
            if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
