package app.activity.tasks;

import R.A0_2;
import R.x0_2;
import R.y0_2;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.alarm2.StopwatchPrefs;
import app.alarm2.TranslationUtils;
import com.callanix.alarm.timer.R;
import com.google.android.gms.internal.measurement.R1_2;

/**
 * Base activity. onCreate applies the stored night mode, system-bar look, colour theme, bar
 * colours and language, and the class also holds the injection wiring.
 */
public abstract class ThemedActivity extends h.g_2 implements P4.b_2 {
    public A4.a_2 componentHolder;
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public StopwatchPrefs sharedPrefUtils;
    public TranslationUtils translationUtils;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ThemedActivity() {
        i(new ActivityBackCallback(this, 2));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final androidx.lifecycle.W_2 j() {
        // The default factory is kept and passed on together with the key set and builder from
        // ActivityComponent.a.
        androidx.lifecycle.W_2 defaultFactory = super.j();
        R1_2 factories = ((ActivityComponent) (N4.a_2) z2.f.t(this, N4.a_2.class)).a();
        V1.a_2 viewModelComponentBuilder = (V1.a_2) factories.v;
        Q4.b_2 keySet = (Q4.b_2) factories.u;
        return new N4.e_2(keySet, defaultFactory, viewModelComponentBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run first because it calls super.onCreate and sets componentHolder.
        // getSharedPrefUtils below throws if inject() has not set the field by then.
        initActivityComponent(savedInstanceState);

        // A null or unrecognised stored value leaves the night mode untouched.
        String uiMode = getSharedPrefUtils().getUiMode();
        if (uiMode != null) {
            switch (uiMode) {
                case "LIGHT":
                    h.m_2.k(1);
                    break;
                case "NIGHT":
                    h.m_2.k(2);
                    break;
                case "SYSTEM":
                    h.m_2.k(-1);
                    break;
            }
        }

        StopwatchPrefs prefs = getSharedPrefUtils();
        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Without it the setStatusBarColor
        // and setNavigationBarColor calls below have no effect.
        window.addFlags(Integer.MIN_VALUE);
        if (Build.VERSION.SDK_INT >= 28) V0.h_2.i(window.getAttributes());
        View decorView = window.getDecorView();
        K0.j_2 viewHelper = new K0.j_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        y5.b_2 controller;
        // The controller class is chosen by API level: 30 and up wrap the platform insets
        // controller, 26 to 29 use y0_2, and older versions use x0_2.
        if (sdkInt >= 30) {
            A0_2 insetsController = new A0_2(window.getInsetsController(), viewHelper);
            controller = insetsController;
            insetsController.c = window;
        } else if (sdkInt >= 26) {
            controller = new y0_2(window, viewHelper);
        } else {
            controller = new x0_2(window, viewHelper);
        }
        controller.y(7);
        String barMode = prefs.getUiMode();
        if (barMode != null) {
            switch (barMode) {
                case "LIGHT":
                    // u is false in every branch. Only t differs: true for light, false for dark.
                    controller.t(true);
                    controller.u(false);
                    break;
                case "NIGHT":
                    controller.t(false);
                    controller.u(false);
                    break;
                case "SYSTEM":
                    int currentNightMode = window.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    // UI_MODE_NIGHT_UNDEFINED matches neither case and leaves the bars as they
                    // were.
                    switch (currentNightMode) {
                        case Configuration.UI_MODE_NIGHT_YES:
                            controller.t(false);
                            controller.u(false);
                            break;
                        case Configuration.UI_MODE_NIGHT_NO:
                            controller.t(true);
                            controller.u(false);
                            break;
                    }
                    break;
            }
        }

        // A missing or unknown colour name falls back to the blue theme.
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
        // These colours are read after setTheme, so they resolve against the theme just chosen.
        int navColor = F3.b_2.s(ThemedActivity.this, 2130968872, F.b_2.a(this, android.R.color.darker_gray));
        int backColor = F3.b_2.s(ThemedActivity.this, android.R.attr.colorBackground, F.b_2.a(this, android.R.color.background_light));
        int statusColor = F3.b_2.s(ThemedActivity.this, 2130968858, F.b_2.a(this, R.color.dark_blue));

        window.getDecorView().setBackgroundColor(backColor);
        window.setNavigationBarColor(navColor);
        window.setStatusBarColor(statusColor);

        getTranslationUtils().applyLanguage(ThemedActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // holder.u was filled in initActivityComponent and is cleared only after super.onDestroy.
        if (componentHolder != null)
            componentHolder.u = null;
    }

    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager;
    }

    public final StopwatchPrefs getSharedPrefUtils() {
        // Throws through h when inject() has not run yet.
        StopwatchPrefs prefs = sharedPrefUtils;
        if (prefs != null) {
            return prefs;
        }
        e5.h_2.h("sharedPrefUtils");
        throw null;
    }

    public final TranslationUtils getTranslationUtils() {
        TranslationUtils utils = translationUtils;
        if (utils != null) {
            return utils;
        }
        e5.h_2.h("translationUtils");
        throw null;
    }

    public void inject() {
        // The flag makes injection run at most once per instance.
        if (!injected) {
            injected = true;
            ThemedActivityInjector appModule = (ThemedActivityInjector) b();
            SingletonComponent singletonCImpl = ((ActivityComponent) appModule).singletonCImpl;
            sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) singletonCImpl.translationUtilsProvider.get();
        }
    }

    public final void initActivityComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only when the application implements P4.b_2. An existing holder.u is kept,
        // otherwise it is filled with d().
        if (getApplication() instanceof P4.b_2) {
            dagger.hilt.android.internal.managers.b_2 retainedManager =
                    (dagger.hilt.android.internal.managers.b_2) getComponentManager().w;
            androidx.activity.o_2 owner = retainedManager.v;
            androidx.activity.o_2 context = (androidx.activity.o_2) retainedManager.w;
            A4.a_2 holder =
                    ((dagger.hilt.android.internal.managers.d_2)
                            new B2.f(
                                    owner,
                                    new N4.c_2(context, 1)).i(dagger.hilt.android.internal.managers.d_2.class)).e;
            componentHolder = holder;
            if (((l0.c_2) holder.u) == null) holder.u = d();
        }
    }
}
