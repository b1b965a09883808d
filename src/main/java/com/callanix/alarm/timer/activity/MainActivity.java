/*
 * Hosts four tabs, each a fragment swapped into one container when the bottom navigation or a
 * "pos" extra picks it, and keeps the tab index across recreation through the saved-state bundle.
 * On creation it also asks the Play app-update manager for update info. The update listener stays
 * registered only between onStart and onStop. Each resume checks the exact-alarm and notification
 * permissions. When both are granted, the banner container is shown and any permission dialog is
 * dismissed; otherwise the banner is hidden and a non-cancelable dialog is built once and reused.
 * Ad hooks are told of every resume and pause, tagged with the class's simple name.
 */
package com.callanix.alarm.timer.activity;

import actions.DialogHost;

import app.ads.AdManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import app.activity.tasks.BackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.activity.tasks.ActivityComponent;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.MultiActionClickListener;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.ContextAvailableCallback;
import app.activity.tasks.MainResultCallback;
import app.activity.tasks.MainClickListener;
import app.activity.tasks.MainActivityLaunchBlock;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.ThemedActivity;
import base.UpdateStateListener;

import app.binding.MainActivityBinding;

import scheduler.AlarmScheduler;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dialog.PermissionDialog;
import dialog.PermissionDialogBinding;
import app.dialog.ToggleClickListener;

import app.ui.AlarmListFragment;
import app.ui.HiltBaseFragment;
import app.ui.CityListFragment;
import app.ui.StopwatchFragment;
import app.ui.TimersFragment;

import app.ads.AppHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.ListenerAdapter;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.alarm.AlarmPermissions;
import app.alarm.SharedPrefUtils;
import utils.TranslationUtils;

import views.ViewUtils;

/**
 * Main activity with bottom navigation
 */
public final class MainActivity extends ThemedActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until the first resume that finds a permission missing; after that the same dialog is
     * shown again or dismissed, never rebuilt.
     */
    public PermissionDialog permissionDialog;
    public AlarmPermissions permissionManager;
    public AlarmScheduler alarmScheduler;
    public ReviewManager reviewManager;
    public AppUpdateManager appUpdateManager;
    /**
     * Tab index read by selectTab: 1, 2 and 3 pick their own tabs, and 0 or any other value falls
     * to the alarm-list tab.
     */
    public int selectedTabPosition;
    /**
     * Makes inject run its provider lookups only once, however often it is called.
     */
    public boolean injected = false;
    /**
     * Holds the binding factory, so the binding is created on the first getBinding call and shared
     * by every later one.
     */
    public final Lazy bindingLazy;
    public boolean isInitialized;
    public final int updateRequestCode;
    /**
     * Starts as an alarm-list fragment, then is replaced by a new instance on each selectTab call.
     */
    public HiltBaseFragment currentFragment;
    /**
     * Used by checkNotificationPermission to request exact-alarm scheduling; its result goes to
     * MainResultCallback case 0.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Requests POST_NOTIFICATIONS; the granted flag goes to MainResultCallback case 1.
     */
    public final ActivityResultLauncher<String> notificationLauncher;
    /**
     * Added to the back-press dispatcher in onCreate.
     */
    public final BackPressedCallback backPressedCallback;
    /**
     * Registered with the update manager in onStart and removed in onStop.
     */
    public final UpdateStateListener updateListener;

    public MainActivity() {
        // ComponentActivity fires this callback as soon as a context is available, which comes
        // before onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
        BindingFactory bindingFactory = new BindingFactory(this, 3);
        // The default Kotlin lazy is synchronized, so the factory runs at most once even if
        // getBinding races.
        bindingLazy = LazyKt.lazy(bindingFactory);
        isInitialized = true;
        updateRequestCode = 1000;
        currentFragment = new AlarmListFragment();
        // Both launchers are registered during construction because the activity-result API
        // requires registration before the activity reaches STARTED; a later registration throws.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultCallback(this, 0));
        notificationLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MainResultCallback(this, 1));
        backPressedCallback = new BackPressedCallback(this, 3);
        updateListener = new UpdateStateListener(this);
    }

    public final MainActivityBinding getBinding() {
        return (MainActivityBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call happens here at the latest, so the binding exists before any
        // listener below is attached.
        setContentView(getBinding().rootView);

        // Restores the tab in two steps: first the saved bundle, then the launch intent's "pos"
        // extra, which wins when present. For example, saved 2 with an extra of 3 gives tab 3;
        // without the extra, 2 stands; with neither, the field keeps its default 0.
        selectedTabPosition = (savedInstanceState != null)
                ? savedInstanceState.getInt("pos")
                : selectedTabPosition;
        Intent intent = getIntent();
        selectedTabPosition = intent != null
                ? intent.getIntExtra("pos", selectedTabPosition)
                : selectedTabPosition;

        getBinding().settingsButton.setOnClickListener(new MainClickListener(this, 1));

        // Passing this activity as lifecycle owner makes the dispatcher drop the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        Context appContext = applicationContext == null ? this : applicationContext;
        reviewManager = ReviewManagerFactory.create(appContext);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        Intrinsics.checkNotNull(appUpdateManager);
        // The listener is registered in onStart and unregistered in onStop.
        Intrinsics.checkNotNull(appUpdateManager);
        // The update info arrives asynchronously; on success it is handed through ListenerAdapter
        // case 15 to CallbackDispatcher case 2.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        CallbackDispatcher onUpdateInfo = new CallbackDispatcher(this, 2);
        appUpdateInfoTask.addOnSuccessListener(new ListenerAdapter(onUpdateInfo, 15));

        // The tab is selected before the item-selected listener is attached, so the
        // setSelectedItemId call made here is not reported to that listener.
        selectTab(selectedTabPosition);
        getBinding().bottomNavigation.setOnItemSelectedListener(new MainResultCallback(this, 2));

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // Runs MainActivityLaunchBlock on the main dispatcher inside the lifecycle scope, so it is
        // cancelled when the activity is destroyed; checkNotificationPermission launches the same
        // block again once both permissions are granted.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MainActivityLaunchBlock(this, null));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregisterListener in onStop, so the listener is back after each return.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(updateListener);
        }
    }

    /**
     * The bar stays until its action is used or it is dismissed.
     */
    public final void showUpdateSnackbar() {
        // Anchored to the content root with indefinite length; the Install action goes to
        // MainClickListener case 0.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new MainClickListener(this, 0));
        TypedValue value = new TypedValue();
        // Resolves a theme attribute with references followed, and value.data is then used
        // directly as the action text colour.
        getTheme().resolveAttribute(2130968858, value, true);
        int color = value.data;
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity changes tab only if the new intent carries "pos"; without it the
        // current index is kept and its tab is rebuilt.
        selectedTabPosition = intent.getIntExtra("pos", selectedTabPosition);
        selectTab(selectedTabPosition);
    }

    /**
     * Each branch sets the navigation item, the title and a new fragment. Values other than 1, 2
     * and 3 take the last branch, so 0, -1 and 7 all open the alarm list. A new fragment instance
     * is created on every call, so a tab's fragment state is not carried across switches.
     */
    public final void selectTab(int position) {
        HiltBaseFragment fragment;
        if (position == 1) {
            getBinding().bottomNavigation.setSelectedItemId(2131361953);
            getBinding().titleText.setText(getResources().getString(2131952019));
            fragment = new CityListFragment();
        } else if (position == 2) {
            getBinding().bottomNavigation.setSelectedItemId(2131362420);
            getBinding().titleText.setText(getResources().getString(2131952275));
            fragment = new TimersFragment();
        } else if (position == 3) {
            getBinding().bottomNavigation.setSelectedItemId(2131362376);
            getBinding().titleText.setText(getResources().getString(2131952271));
            fragment = new StopwatchFragment();
        } else {
            getBinding().bottomNavigation.setSelectedItemId(2131361871);
            getBinding().titleText.setText(getResources().getString(2131951991));
            fragment = new AlarmListFragment();
        }
        currentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whichever fragment the container held before and adds the new one.
        transaction.replace(2131362053, currentFragment);
        // commit schedules the transaction on the main thread rather than running it at once.
        transaction.commit();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "pos" key that onCreate reads back.
        outState.putInt("pos", selectedTabPosition);
    }

    @Override
    public final void onStop() {
        // Unregisters before calling super, mirroring onStart, which registers after super.
        AppUpdateManager manager = appUpdateManager;
        if (manager != null) {
            Intrinsics.checkNotNull(manager);
            manager.unregisterListener(updateListener);
        }
        super.onStop();
    }

    /**
     * Throws the Kotlin uninitialized-property error if inject has not yet set the field.
     */
    public final AlarmPermissions getPermissionManager() {
        AlarmPermissions manager = permissionManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
        return manager;
    }

    /**
     * Handles one step per call, in a fixed order: exact alarms first, then notifications, then
     * the all-granted case. If both are missing, only the exact-alarm request is made; a later
     * call is needed to reach the notification request.
     */
    public final void checkNotificationPermission() {
        if (!getPermissionManager().canScheduleExactAlarms()) {
            getPermissionManager().requestExactAlarmPermission(permissionLauncher);
        } else if (!getPermissionManager().areNotificationsEnabled()) {
            getPermissionManager();
            ActivityResultLauncher<String> launcher = notificationLauncher;
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices
            // this branch does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            // With both permissions present, the launch block runs again and any open permission
            // dialog is closed.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MainActivityLaunchBlock(this, null));
            Dialog dialog = permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing would leak its window along with this activity.
        Dialog dialog = permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AlarmPermissions permissionManager = getPermissionManager();
        if (permissionManager.canScheduleExactAlarms() && permissionManager.areNotificationsEnabled()) {
            // Runs on every resume, so granting permissions in system settings and returning
            // updates the banner and dialog without a restart.
            getBinding().bannerContainer.setVisibility(View.VISIBLE);
            Dialog dialog = permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // INVISIBLE hides the banner but keeps its layout space, unlike GONE.
            getBinding().bannerContainer.setVisibility(View.INVISIBLE);
            Dialog dialog = permissionDialog;
            if (dialog == null) {
                AlarmPermissions dialogPermissionManager = getPermissionManager();
                DialogHost dialogHost = new DialogHost(this, 26);
                PermissionDialog newDialog = new PermissionDialog(this);
                // The layout is inflated without a parent; the dialog window's size is set
                // separately below.
                View contentView = getLayoutInflater().inflate(2131558463, null, false);
                // Id of the first view that the layout lacks
                int missingId = 2131361876;
                // The labelled block checks the views in order. Before each lookup, missingId is
                // set to the view about to be checked, so a failure reports the first absent one.
                // The success path leaves through break, which skips the throw.
                createDialog:
                {
                    MaterialButton actionButton = ViewBindings.findChildViewById(contentView, 2131361876);
                    if (actionButton != null) {
                        missingId = 2131362005;
                        View panelView = ViewBindings.findChildViewById(contentView, 2131362005);
                        if (panelView != null) {
                            missingId = 2131362216;
                            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(contentView, 2131362216);
                            if (notificationSwitch != null) {
                                missingId = 2131362308;
                                SwitchCompat exactAlarmSwitch = ViewBindings.findChildViewById(contentView, 2131362308);
                                if (exactAlarmSwitch != null) {
                                    missingId = 2131362449;
                                    // These two views are only checked for presence and are not
                                    // kept in the binding.
                                    if (ViewBindings.findChildViewById(contentView, 2131362449) != null) {
                                        missingId = 2131362463;
                                        if (ViewBindings.findChildViewById(contentView, 2131362463) != null) {
                                            // The cast requires the inflated root to be a
                                            // FrameLayout.
                                            FrameLayout rootLayout = (FrameLayout) contentView;
                                            PermissionDialogBinding binding = new PermissionDialogBinding();
                                            binding.root = rootLayout;
                                            binding.panel = panelView;
                                            binding.notificationSwitch = notificationSwitch;
                                            binding.exactAlarmSwitch = exactAlarmSwitch;
                                            newDialog.binding = binding;
                                            newDialog.setContentView(rootLayout);
                                            // With cancel and outside-touch disabled, only code
                                            // closes this dialog: the all-granted branches and
                                            // onDestroy.
                                            newDialog.setCancelable(false);
                                            newDialog.setCanceledOnTouchOutside(false);
                                            actionButton.setOnClickListener(new MultiActionClickListener(dialogHost, 7));
                                            // Switches for permissions already held are marked
                                            // granted before their click listeners are attached.
                                            if (dialogPermissionManager.canScheduleExactAlarms()) {
                                                ViewUtils.markGranted(exactAlarmSwitch);
                                            }
                                            if (dialogPermissionManager.areNotificationsEnabled()) {
                                                ViewUtils.markGranted(notificationSwitch);
                                            }
                                            // ToggleClickListener case 0 serves the exact-alarm
                                            // switch and case 1 the notification switch; both
                                            // share the same binding and host.
                                            exactAlarmSwitch.setOnClickListener(new ToggleClickListener(dialogPermissionManager, dialogHost, binding, 0));
                                            notificationSwitch.setOnClickListener(new ToggleClickListener(dialogPermissionManager, dialogHost, binding, 1));
                                            Window window = newDialog.getWindow();
                                            if (window != null) {
                                                // Full width and wrapped height, centred, on a
                                                // transparent window background, so only the
                                                // layout's own background shows.
                                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                                window.setGravity(Gravity.CENTER);
                                            }
                                            newDialog.show();
                                            // Stored after showing, so later resumes with a
                                            // missing permission take the else branch and show
                                            // this same dialog again.
                                            permissionDialog = newDialog;
                                            break createDialog;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The message names the resource of the first missing view, taken from
                    // missingId.
                    throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
                }
            } else {
                dialog.show();
            }
        }

        // The tag is the Kotlin simple name, "MainActivity"; onPause uses the same tag, so resume
        // and pause calls match.
        String tag = Reflection.getOrCreateKotlinClass(MainActivity.class).getSimpleName();
        Intrinsics.checkNotNull(tag);
        // The banner is loaded on every resume, even when its container was just made invisible.
        AppHelper.loadBanner(this, tag, getBinding().bannerContainer);
        String tag2 = Reflection.getOrCreateKotlinClass(MainActivity.class).getSimpleName();
        Intrinsics.checkNotNull(tag2);
        AdManager.onScreenResumed(tag2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        String tag = Reflection.getOrCreateKotlinClass(MainActivity.class).getSimpleName();
        Intrinsics.checkNotNull(tag);
        AdManager.onScreenPaused(tag);
    }

    @Override
    public final void inject() {
        // Fills the inherited preference and translation fields as well as this class's permission
        // and scheduler fields, all from singleton providers.
        if (!injected) {
            injected = true;
            SingletonComponent singletonCImpl = ((ActivityComponent) generatedComponent()).singletonCImpl;
            sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) singletonCImpl.translationUtilsProvider.get();
            permissionManager = (AlarmPermissions) singletonCImpl.alarmPermissionsProvider.get();
            alarmScheduler = (AlarmScheduler) singletonCImpl.alarmSchedulerProvider.get();
        }
    }
}
