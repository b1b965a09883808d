/*
 * Builds the view binding for one of ten activity screens or four fragments, chosen by an integer
 * kind, and returns it as a plain Object. Each invoke casts the stored owner to the type its kind
 * expects. Activities get a fresh detached layout inflated; fragments have their existing view
 * wrapped. Four activity kinds go through DataBindingUtil. The rest look up each required child by
 * id in a fixed order and stop at the first absent one. That absence ends in a
 * NullPointerException carrying the child's resource name, which a per-case id variable tracks.
 */
package app.activity.tasks;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.callanix.alarm.timer.activity.AddCityActivity;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.LanguageActivity;
import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.activity.SettingActivity;
import com.callanix.alarm.timer.activity.SnoozeSettingActivity;
import com.callanix.alarm.timer.activity.SplashActivity;
import com.callanix.alarm.timer.activity.VibrationPickerActivity;
import com.callanix.alarm.timer.my_view.StopwatchProgressbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.ActivityAlarmUpdateBinding;
import app.binding.ActivityRingBinding;
import app.binding.ActivityRingtonePickerBinding;
import app.binding.ActivityAddCityBinding;
import app.binding.ActivitySettingBinding;
import app.binding.FragmentAlarmBinding;
import app.binding.FragmentClockBinding;
import app.binding.FragmentTimerBinding;
import app.binding.FragmentStopwatchBinding;
import app.binding.ActivityLanguageBinding;
import app.binding.ActivitySplashBinding;
import app.binding.ActivityVibrationPickerBinding;
import app.binding.MainActivityBinding;
import app.binding.ActivitySnoozeSettingBinding;
import app.ui.AlarmListFragment;
import app.ui.CityListFragment;
import app.ui.StopwatchFragment;
import app.ui.TimersFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its two final fields, so one instance can be invoked repeatedly. Each
 * activity kind inflates a new layout on every call, while fragment kinds wrap whatever view the
 * fragment has at call time.
 */
public final class BindingFactory implements Function0 {

    /**
     * Selects the branch of invoke. Values 0 to 12 each expect a specific owner type, and every
     * other value, negative ones included, falls to the TimersFragment branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that kind expects; a mismatch is not detected here but
     * surfaces as a ClassCastException when invoke casts it.
     */
    public final Object owner;

    /**
     * Performs no validation, so a bad owner and kind pairing is only found when invoke runs.
     */
    public BindingFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Activity roots come back unattached because every inflate passes a null parent and false for
     * attaching, so the caller has to install the root itself. Hand-built bindings either return
     * complete or throw.
     */
    @Override
    public final Object invoke() {
        // Each holds the id named in the error when a required view is missing;
        // the start value is the id whose lookup does not set it first.
        int ringtoneMissingId = 2131362423;
        int fabMissingId = 2131362451;
        int containerMissingId = 2131361892;
        int settingMissingId = 2131361891;
        int cityMissingId = 2131362452;
        int stopwatchMissingId = 2131362280;
        Object owner = this.owner;
        // Cases 0 to 12 match exactly. Kinds 10 to 12 and the default read a fragment view that
        // already exists instead of inflating one.
        switch (this.kind) {
            case 0: {
                // The cast runs before the null check, so a null owner passes the cast and is
                // rejected by checkNotNullParameter, while an owner of the wrong type fails here
                // with a ClassCastException.
                final AddCityActivity addCityActivity = (AddCityActivity) owner;
                Intrinsics.checkNotNullParameter(addCityActivity, "this$0");
                LayoutInflater layoutInflater = addCityActivity.getLayoutInflater();
                // DataBindingUtil inflates the layout and builds its generated binding in one
                // step. With a null parent and attachToRoot false, the binding's root has no
                // parent yet. The cast ties this kind to ActivityAddCityBinding.
                return (ActivityAddCityBinding) DataBindingUtil.inflate(layoutInflater, 2131558428, null, false);
            }
            case 1: {
                final AlarmUpdateActivity alarmUpdateActivity = (AlarmUpdateActivity) owner;
                Intrinsics.checkNotNullParameter(alarmUpdateActivity, "this$0");
                LayoutInflater layoutInflater = alarmUpdateActivity.getLayoutInflater();
                // Same pattern as kind 0, with its own layout id and binding type.
                return (ActivityAlarmUpdateBinding) DataBindingUtil.inflate(layoutInflater, 2131558429, null, false);
            }
            case 2: {
                final LanguageActivity languageActivity = (LanguageActivity) owner;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // Unlike kinds 0 and 1, the binding here is assembled by hand from the child
                // lookups that follow.
                View view = languageActivity.getLayoutInflater().inflate(2131558430, null, false);
                // findChildViewById returns null when no child carries the id; each null check
                // below guards one required child.
                final ImageView imageView = ViewBindings.findChildViewById(view, 2131361891);
                // Every path that reaches the throw assigns this variable first, either in an else
                // branch or just before a lookup.
                int missingId;
                if (imageView != null) {
                    // The root is cast only after the first child is found, so a root of another
                    // type throws ClassCastException instead of the missing-view error.
                    final ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // Preset before the lookup so that a null frameLayout falls through to the
                    // throw reporting 2131362196 without needing its own else branch.
                    missingId = 2131362196;
                    final FrameLayout frameLayout = ViewBindings.findChildViewById(view, 2131362196);
                    if (frameLayout != null) {
                        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362280);
                        if (recyclerView != null) {
                            // This child is only required to exist; it is not passed to
                            // ActivityLanguageBinding.
                            if (ViewBindings.findChildViewById(view, 2131362423) != null) {
                                missingId = 2131362450;
                                final MaterialButton materialButton = ViewBindings.findChildViewById(view, 2131362450);
                                if (materialButton != null) {
                                    final MaterialTextView materialTextView = ViewBindings.findChildViewById(view, 2131362463);
                                    if (materialTextView != null) {
                                        // Reached only when every lookup above has succeeded; the
                                        // binding keeps the root and five children.
                                        return new ActivityLanguageBinding(constraintLayout, imageView, frameLayout, recyclerView, materialButton, materialTextView);
                                    }
                                    missingId = 2131362463;
                                }
                            }
                            else {
                                missingId = 2131362423;
                            }
                        }
                        else {
                            missingId = 2131362280;
                        }
                    }
                }
                else {
                    missingId = 2131361891;
                }
                // getResourceName turns the numeric id into its package:type/name form. For
                // example, a missing button leaves missingId at 2131362450 and that resource's
                // name is appended. An id unknown to the resources makes getResourceName throw
                // NotFoundException instead.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                // Nothing is returned on this path; the exception propagates out of invoke to
                // whoever called it.
                throw new NullPointerException(message);
            }
            case 3: {
                final MainActivity mainActivity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Inflates this layout afresh on each call.
                View view = mainActivity.getLayoutInflater().inflate(2131558431, null, false);
                // A failure here leaves containerMissingId at its starting value 2131361892, so
                // this lookup needs no assignment of its own.
                final FrameLayout bannerContainer = ViewBindings.findChildViewById(view, 2131361892);
                if (bannerContainer != null) {
                    // From here each id is assigned just before its lookup, so the variable holds
                    // the id of the last lookup attempted. For instance, a null bottom navigation
                    // leaves it at 2131361905.
                    containerMissingId = 2131361905;
                    final BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, 2131361905);
                    if (bottomNavigation != null) {
                        containerMissingId = 2131361919;
                        final ImageView settingsButton = ViewBindings.findChildViewById(view, 2131361919);
                        if (settingsButton != null) {
                            containerMissingId = 2131362053;
                            final FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, 2131362053);
                            if (fragmentContainer != null) {
                                final ConstraintLayout rootView = (ConstraintLayout) view;
                                final MaterialTextView titleText = ViewBindings.findChildViewById(view, 2131362463);
                                if (titleText != null) {
                                    return new MainActivityBinding(rootView, bannerContainer, bottomNavigation, settingsButton, fragmentContainer, titleText);
                                }
                                // The title lookup is the one step whose id is set only after it
                                // fails.
                                containerMissingId = 2131362463;
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(containerMissingId));
                throw new NullPointerException(message);
            }
            case 4: {
                final RingActivity ringActivity = (RingActivity) owner;
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                View view = ringActivity.getLayoutInflater().inflate(2131558433, null, false);
                // Shares the starting id 2131361892 with kind 3, so a failure of this first lookup
                // is reported with no assignment.
                final FrameLayout rootLayout = ViewBindings.findChildViewById(view, 2131361892);
                if (rootLayout != null) {
                    containerMissingId = 2131361899;
                    final ImageView timeImage = ViewBindings.findChildViewById(view, 2131361899);
                    if (timeImage != null) {
                        containerMissingId = 2131362004;
                        final ImageView dismissButton = ViewBindings.findChildViewById(view, 2131362004);
                        if (dismissButton != null) {
                            containerMissingId = 2131362067;
                            // Three consecutive ids, 2131362067 to 2131362069, are checked for
                            // presence only and are not stored in ActivityRingBinding.
                            if (ViewBindings.findChildViewById(view, 2131362067) != null) {
                                containerMissingId = 2131362068;
                                if (ViewBindings.findChildViewById(view, 2131362068) != null) {
                                    containerMissingId = 2131362069;
                                    if (ViewBindings.findChildViewById(view, 2131362069) != null) {
                                        containerMissingId = 2131362109;
                                        final MaterialTextView labelText = ViewBindings.findChildViewById(view, 2131362109);
                                        if (labelText != null) {
                                            final ConstraintLayout root = (ConstraintLayout) view;
                                            containerMissingId = 2131362346;
                                            final MaterialButton snoozeButton = ViewBindings.findChildViewById(view, 2131362346);
                                            if (snoozeButton != null) {
                                                containerMissingId = 2131362416;
                                                final TextClock textClock = ViewBindings.findChildViewById(view, 2131362416);
                                                if (textClock != null) {
                                                    // Seven views go into the binding: the root plus six
                                                    // children, with the three presence-only ids left
                                                    // out.
                                                    return new ActivityRingBinding(root, rootLayout, timeImage, dismissButton, labelText, snoozeButton, textClock);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(containerMissingId));
                throw new NullPointerException(message);
            }
            case 5: {
                final RingtonePickerActivity ringtonePickerActivity = (RingtonePickerActivity) owner;
                Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                View view = ringtonePickerActivity.getLayoutInflater().inflate(2131558434, null, false);
                // Failures in this case are recorded in else branches rather than by presetting.
                // The presence check for 2131362423 has no else, so its failure is reported
                // through the starting value of ringtoneMissingId.
                final ImageView backButton = ViewBindings.findChildViewById(view, 2131361891);
                if (backButton != null) {
                    final FrameLayout bannerContainer = ViewBindings.findChildViewById(view, 2131361892);
                    if (bannerContainer != null) {
                        final ConstraintLayout rootView = (ConstraintLayout) view;
                        final RecyclerView ringtoneList = ViewBindings.findChildViewById(view, 2131362301);
                        if (ringtoneList != null) {
                            if (ViewBindings.findChildViewById(view, 2131362423) != null) {
                                final MaterialButton doneButton = ViewBindings.findChildViewById(view, 2131362450);
                                if (doneButton != null) {
                                    // Required to exist, but ActivityRingtonePickerBinding
                                    // receives only five views.
                                    if (ViewBindings.findChildViewById(view, 2131362463) != null) {
                                        return new ActivityRingtonePickerBinding(rootView, backButton, bannerContainer, ringtoneList, doneButton);
                                    }
                                    ringtoneMissingId = 2131362463;
                                }
                                else {
                                    ringtoneMissingId = 2131362450;
                                }
                            }
                        }
                        else {
                            ringtoneMissingId = 2131362301;
                        }
                    }
                    else {
                        ringtoneMissingId = 2131361892;
                    }
                }
                else {
                    ringtoneMissingId = 2131361891;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(ringtoneMissingId));
                throw new NullPointerException(message);
            }
            case 6: {
                final SettingActivity settingActivity = (SettingActivity) owner;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                View view = settingActivity.getLayoutInflater().inflate(2131558435, null, false);
                // The first lookup relies on settingMissingId starting at 2131361891; every later
                // lookup presets its own id.
                final ImageView backButton = ViewBindings.findChildViewById(view, 2131361891);
                if (backButton != null) {
                    settingMissingId = 2131361975;
                    // Several ids in this chain, such as 2131361975 and 2131362446, are checked
                    // for presence only; the binding keeps nine views.
                    if (ViewBindings.findChildViewById(view, 2131361975) != null) {
                        settingMissingId = 2131361976;
                        final MaterialCardView languageButton = ViewBindings.findChildViewById(view, 2131361976);
                        if (languageButton != null) {
                            settingMissingId = 2131361977;
                            final MaterialCardView privacyButton = ViewBindings.findChildViewById(view, 2131361977);
                            if (privacyButton != null) {
                                settingMissingId = 2131361978;
                                final MaterialCardView rateButton = ViewBindings.findChildViewById(view, 2131361978);
                                if (rateButton != null) {
                                    settingMissingId = 2131361979;
                                    final MaterialCardView shareButton = ViewBindings.findChildViewById(view, 2131361979);
                                    if (shareButton != null) {
                                        final ConstraintLayout rootView = (ConstraintLayout) view;
                                        settingMissingId = 2131362383;
                                        final SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(view, 2131362383);
                                        if (darkModeSwitch != null) {
                                            settingMissingId = 2131362446;
                                            if (ViewBindings.findChildViewById(view, 2131362446) != null) {
                                                settingMissingId = 2131362447;
                                                final MaterialTextView languageText = ViewBindings.findChildViewById(view, 2131362447);
                                                if (languageText != null) {
                                                    settingMissingId = 2131362453;
                                                    if (ViewBindings.findChildViewById(view, 2131362453) != null) {
                                                        settingMissingId = 2131362454;
                                                        if (ViewBindings.findChildViewById(view, 2131362454) != null) {
                                                            settingMissingId = 2131362455;
                                                            final MaterialTextView themeText = ViewBindings.findChildViewById(view, 2131362455);
                                                            if (themeText != null) {
                                                                settingMissingId = 2131362456;
                                                                if (ViewBindings.findChildViewById(view, 2131362456) != null) {
                                                                    settingMissingId = 2131362457;
                                                                    if (ViewBindings.findChildViewById(view, 2131362457) != null) {
                                                                        settingMissingId = 2131362458;
                                                                        if (ViewBindings.findChildViewById(view, 2131362458) != null) {
                                                                            settingMissingId = 2131362460;
                                                                            if (ViewBindings.findChildViewById(view, 2131362460) != null) {
                                                                                // This last check sets its id only after failing,
                                                                                // the same arrangement used for the title in kind 3.
                                                                                if (ViewBindings.findChildViewById(view, 2131362463) != null) {
                                                                                    return new ActivitySettingBinding(rootView, backButton, languageButton, privacyButton, rateButton, shareButton, darkModeSwitch, languageText, themeText);
                                                                                }
                                                                                settingMissingId = 2131362463;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if every child exists except the one at 2131362457, the variable
                // was set to that id just before its check, and the message names that resource.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(settingMissingId));
                throw new NullPointerException(message);
            }
            case 7: {
                final SnoozeSettingActivity snoozeSettingActivity = (SnoozeSettingActivity) owner;
                Intrinsics.checkNotNullParameter(snoozeSettingActivity, "this$0");
                LayoutInflater layoutInflater = snoozeSettingActivity.getLayoutInflater();
                return (ActivitySnoozeSettingBinding) DataBindingUtil.inflate(layoutInflater, 2131558436, null, false);
            }
            case 8: {
                SplashActivity splashActivity = (SplashActivity) owner;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                View view = splashActivity.getLayoutInflater().inflate(2131558437, null, false);
                // The root cast happens before the child check, so a root that is not a
                // RelativeLayout fails with ClassCastException first.
                final RelativeLayout relativeLayout = (RelativeLayout) view;
                // The image view is required, but only the root is passed to ActivitySplashBinding.
                if (ViewBindings.findChildViewById(view, 2131362351) == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(2131362351));
                    throw new NullPointerException(message);
                }
                return new ActivitySplashBinding(relativeLayout);
            }
            case 9: {
                VibrationPickerActivity vibrationPickerActivity = (VibrationPickerActivity) owner;
                Intrinsics.checkNotNullParameter(vibrationPickerActivity, "this$0");
                LayoutInflater layoutInflater = vibrationPickerActivity.getLayoutInflater();
                // Same DataBindingUtil pattern as kinds 0, 1 and 7.
                return (ActivityVibrationPickerBinding) DataBindingUtil.inflate(layoutInflater, 2131558438, null, false);
            }
            case 10: {
                AlarmListFragment fragment = (AlarmListFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireView throws IllegalStateException when the fragment has no view, so this
                // kind works only while the fragment's view exists. That view is bound in place
                // rather than inflated again.
                View view = fragment.requireView();

                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, 2131361970);
                if (floatingActionButton != null) {
                    Group group = ViewBindings.findChildViewById(view, 2131362027);
                    if (group != null) {
                        // Ids 2131362105, 2131362451 and 2131362452 are checked for presence only;
                        // FragmentAlarmBinding receives just the button, the group and the list.
                        if (ViewBindings.findChildViewById(view, 2131362105) != null) {
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362280);
                            if (recyclerView != null) {
                                // This check has no else branch, so its failure falls through with
                                // fabMissingId still at its starting value 2131362451.
                                if (ViewBindings.findChildViewById(view, 2131362451) != null) {
                                    if (ViewBindings.findChildViewById(view, 2131362452) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        // The root cast still runs, so a root that is not a
                                        // ConstraintLayout throws ClassCastException even when
                                        // every child exists.
                                        return new FragmentAlarmBinding(floatingActionButton, group, recyclerView);
                                    }
                                    fabMissingId = 2131362452;
                                }
                            }
                            else {
                                fabMissingId = 2131362280;
                            }
                        }
                        else {
                            fabMissingId = 2131362105;
                        }
                    }
                    else {
                        fabMissingId = 2131362027;
                    }
                }
                else {
                    fabMissingId = 2131361970;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(fabMissingId));
                throw new NullPointerException(message);
            }
            case 11: {
                CityListFragment fragment = (CityListFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Carries the same requireView precondition as kind 10.
                View view = fragment.requireView();

                // Uses its own button id 2131361867. Unlike kind 10 and the default branch, it has
                // no presence check for 2131362451.
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, 2131361867);
                if (floatingActionButton != null) {
                    Group group = ViewBindings.findChildViewById(view, 2131362027);
                    if (group != null) {
                        if (ViewBindings.findChildViewById(view, 2131362105) != null) {
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362280);
                            if (recyclerView != null) {
                                // This check has no else branch, so its failure is reported
                                // through cityMissingId's starting value 2131362452.
                                if (ViewBindings.findChildViewById(view, 2131362452) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new FragmentClockBinding(floatingActionButton, group, recyclerView);
                                }
                            }
                            else {
                                cityMissingId = 2131362280;
                            }
                        }
                        else {
                            cityMissingId = 2131362105;
                        }
                    }
                    else {
                        cityMissingId = 2131362027;
                    }
                }
                else {
                    cityMissingId = 2131361867;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(cityMissingId));
                throw new NullPointerException(message);
            }
            case 12: {
                StopwatchFragment fragment = (StopwatchFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.requireView();

                // The first lookup has an explicit else. The list lookup after it relies on
                // stopwatchMissingId starting at 2131362280.
                MaterialButton lapButton = ViewBindings.findChildViewById(view, 2131362114);
                if (lapButton != null) {
                    RecyclerView lapsRecyclerView = ViewBindings.findChildViewById(view, 2131362280);
                    if (lapsRecyclerView != null) {
                        // Later ids are preset before each lookup; a missing reset button, for
                        // instance, leaves 2131362284 in the variable when control reaches the
                        // throw.
                        stopwatchMissingId = 2131362284;
                        MaterialButton resetButton = ViewBindings.findChildViewById(view, 2131362284);
                        if (resetButton != null) {
                            stopwatchMissingId = 2131362369;
                            MaterialButton startButton = ViewBindings.findChildViewById(view, 2131362369);
                            if (startButton != null) {
                                stopwatchMissingId = 2131362377;
                                StopwatchProgressbar progressBar = ViewBindings.findChildViewById(view, 2131362377);
                                if (progressBar != null) {
                                    stopwatchMissingId = 2131362417;
                                    MaterialTextView mainDisplay = ViewBindings.findChildViewById(view, 2131362417);
                                    if (mainDisplay != null) {
                                        stopwatchMissingId = 2131362418;
                                        MaterialTextView subDisplay = ViewBindings.findChildViewById(view, 2131362418);
                                        if (subDisplay != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            // All seven children go into the binding; the root
                                            // does not.
                                            return new FragmentStopwatchBinding(lapButton, lapsRecyclerView, resetButton, startButton, progressBar, mainDisplay, subDisplay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    stopwatchMissingId = 2131362114;
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(stopwatchMissingId));
                throw new NullPointerException(message);
            }
            default: {
                // Reached for kind 13 and for any value outside 0 to 12, so a wrong kind paired
                // with an owner that is not a TimersFragment fails here with ClassCastException.
                TimersFragment fragment = (TimersFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.requireView();

                // Follows the same steps as kind 10 apart from the button id 2131361868 and the
                // FragmentTimerBinding result.
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, 2131361868);
                if (floatingActionButton != null) {
                    Group group = ViewBindings.findChildViewById(view, 2131362027);
                    if (group != null) {
                        if (ViewBindings.findChildViewById(view, 2131362105) != null) {
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362280);
                            if (recyclerView != null) {
                                if (ViewBindings.findChildViewById(view, 2131362451) != null) {
                                    if (ViewBindings.findChildViewById(view, 2131362452) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        return new FragmentTimerBinding(floatingActionButton, group, recyclerView);
                                    }
                                    fabMissingId = 2131362452;
                                }
                            }
                            else {
                                fabMissingId = 2131362280;
                            }
                        }
                        else {
                            fabMissingId = 2131362105;
                        }
                    }
                    else {
                        fabMissingId = 2131362027;
                    }
                }
                else {
                    fabMissingId = 2131361868;
                }
                // For example, a missing list sets fabMissingId to 2131362280 in its else branch,
                // and that resource name ends the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(fabMissingId));
                throw new NullPointerException(message);
            }
        }
    }
}
