/*
 * Handles clicks for many screens and widgets with one View.OnClickListener class. Each instance
 * pairs a host object with an integer action, and onClick casts the host to the type that action
 * expects and runs that action. The actions cover back navigation, picking an audio document,
 * closing dialogs, asking for notification permission, handling a star rating, opening add
 * screens, building and showing a duration picker, and toggling text-field end icons. The host and
 * action are fixed when the listener is built, so a host of the wrong type only fails with a
 * ClassCastException at click time. Any action ID outside 0 to 13 falls to the default branch,
 * which treats the host as a password visibility delegate.
 */
package app.activity.tasks;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.AddCityActivity;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.alarm.ui.DialogClickListener;
import app.alarm.ui.RingtoneAdapter;
import app.ads.AdCloseAction;
import databinding.TimePickerBinding;
import app.dialog.DeleteDialog;
import app.dialog.DigitClickListener;
import app.dialog.DurationDialog;
import app.dialog.RateDialog;
import dialogs.TimePickerActionListener;
import app.ui.AlarmListFragment;
import app.ui.CityListFragment;
import app.ui.TimersFragment;
import androidx.fragment.app.FragmentActivity;
import actions.DialogHost;
import dispatch.DispatchingCallback;
import app.textfield.DropdownMenuDelegate;
import app.textfield.ClearTextIconDelegate;
import textfield.PasswordVisibilityDelegate;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. It also decides which concrete type host must have.
     */
    public final int actionId;
    /**
     * Kept as Object so one class can serve every action. Each branch casts it, so the type check
     * happens only when the view is clicked.
     */
    public final Object host;

    public MultiActionClickListener(Object host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.host;
        switch (this.actionId) {
            case 0:
                AddCityActivity addCityActivity = (AddCityActivity) obj;
                // Going through the OnBackPressedDispatcher lets any registered back callbacks run
                // before the default back behaviour.
                addCityActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                AlarmUpdateActivity alarmUpdateActivity = (AlarmUpdateActivity) obj;
                alarmUpdateActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) obj;
                // With no callback attached, the click does nothing.
                DispatchingCallback pickerCallback = ringtoneAdapter.host;
                if (pickerCallback != null) {
                    // OPEN_DOCUMENT with FLAG_GRANT_PERSISTABLE_URI_PERMISSION lets the
                    // receiver keep access to the chosen audio URI beyond this launch.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("audio/*");
                    ((RingtonePickerActivity) pickerCallback.activity).ringtonePickerLauncher.launch(intent);
                    return;
                }
                return;
            case 3:
                ((com.google.android.material.datepicker.k_2) obj).O();
                throw null;
            case 4:
                // Cases 4, 5 and 6 behave the same way: each only dismisses the delete dialog.
                Dialog deleteDialog = (DeleteDialog) obj;
                deleteDialog.dismiss();
                return;
            case 5:
                Dialog alarmDialog = (DeleteDialog) obj;
                alarmDialog.dismiss();
                return;
            case 6:
                Dialog typeDialog = (DeleteDialog) obj;
                typeDialog.dismiss();
                return;
            case 7:
                // The DialogHost's activity must be a MainActivity.
                DialogHost permissionAction = (DialogHost) obj;
                ((MainActivity) permissionAction.activity).checkNotificationPermission();
                return;
            case 8:
                RateDialog rateDialog = (RateDialog) obj;
                // The number of stars chosen in the dialog. At 0 nothing happens and the dialog
                // stays open, so the user must pick at least one star first.
                int selectedCount = rateDialog.selectedCount;
                if (selectedCount >= 1) {
                    MainActivity mainActivity = (MainActivity) rateDialog.host.activity;
                    // Stores the rated flag through apply(), which writes to disk asynchronously.
                    // The flag is stored for any rating of 1 or more, whichever branch follows.
                    SharedPreferences.Editor editor = mainActivity.getSharedPrefUtils().prefs.edit();
                    editor.putBoolean("rated", true);
                    editor.apply();
                    // For example, 4 or more stars start the in-app review flow, while 1, 2 or 3
                    // stars only show the rate_us_text toast.
                    if (selectedCount >= 4) {
                        ReviewManager reviewManager = mainActivity.reviewManager;
                        // The review library reports a failed task when no store is reachable;
                        // the completion listener handles both outcomes.
                        Task reviewTask = reviewManager.requestReviewFlow();
                        // The result of the review request goes to MainResultCallback, built with
                        // the activity and action 3.
                        reviewTask.addOnCompleteListener(new MainResultCallback(mainActivity, 3));
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.rate_us_text), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for every rating of 1 or more, after the review request or the toast
                    // has been started.
                    rateDialog.dismiss();
                    return;
                }
                return;
            case 9:
                AlarmListFragment alarmListFragment = (AlarmListFragment) obj;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the click must come while the fragment is on screen.
                Context alarmContext = alarmListFragment.requireContext();
                // Passing null means no launch options bundle is given.
                alarmContext.startActivity(new Intent(alarmContext, AlarmUpdateActivity.class), null);
                return;
            case 10:
                CityListFragment cityListFragment = (CityListFragment) obj;
                Context cityContext = cityListFragment.requireContext();
                // Same pattern as the alarm list: the fragment's context launches the add screen
                // with no options.
                cityContext.startActivity(new Intent(cityContext, AddCityActivity.class), null);
                return;
            case 11:
                TimersFragment timersFragment = (TimersFragment) obj;
                // The dialog needs the fragment's activity as its context. requireActivity throws
                // if the fragment is detached.
                FragmentActivity activity = timersFragment.requireActivity();
                // This action is not used until the update button is pressed, through
                // DialogClickListener with id 6.
                AdCloseAction closeAction = new AdCloseAction(timersFragment, 18);
                DurationDialog durationDialog = new DurationDialog(activity);
                // A new empty digit list is given to each dialog, so digits typed in an earlier
                // picker never carry over.
                ArrayList digits = new ArrayList();
                durationDialog.digits = digits;
                // The layout is inflated with no parent and not attached. Its root is later cast
                // to ConstraintLayout when it becomes the dialog content.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_time_picker, null, false);
                // Remembers which view is being looked up so a missing one can be reported
                int missingId = R.id.ivCancel;
                // Each lookup runs only if the one before it found its view. On the first failure,
                // control leaves the nesting and reaches the throw after it, with missingId naming
                // the view that was not found.
                ImageView cancelButton = ViewBindings.findChildViewById(dialogView, R.id.ivCancel);
                if (cancelButton != null) {
                    missingId = R.id.ivD1;
                    MaterialTextView digitKey1 = ViewBindings.findChildViewById(dialogView, R.id.ivD1);
                    if (digitKey1 != null) {
                        missingId = R.id.ivD2;
                        MaterialTextView digitKey2 = ViewBindings.findChildViewById(dialogView, R.id.ivD2);
                        if (digitKey2 != null) {
                            missingId = R.id.ivD3;
                            MaterialTextView digitKey3 = ViewBindings.findChildViewById(dialogView, R.id.ivD3);
                            if (digitKey3 != null) {
                                missingId = R.id.ivD4;
                                MaterialTextView digitKey4 = ViewBindings.findChildViewById(dialogView, R.id.ivD4);
                                if (digitKey4 != null) {
                                    missingId = R.id.ivD5;
                                    MaterialTextView digitKey5 = ViewBindings.findChildViewById(dialogView, R.id.ivD5);
                                    if (digitKey5 != null) {
                                        missingId = R.id.ivD6;
                                        MaterialTextView digitKey6 = ViewBindings.findChildViewById(dialogView, R.id.ivD6);
                                        if (digitKey6 != null) {
                                            missingId = R.id.ivD7;
                                            MaterialTextView digitKey7 = ViewBindings.findChildViewById(dialogView, R.id.ivD7);
                                            if (digitKey7 != null) {
                                                missingId = R.id.ivD8;
                                                MaterialTextView digitKey8 = ViewBindings.findChildViewById(dialogView, R.id.ivD8);
                                                if (digitKey8 != null) {
                                                    missingId = R.id.ivD9;
                                                    MaterialTextView digitKey9 = ViewBindings.findChildViewById(dialogView, R.id.ivD9);
                                                    if (digitKey9 != null) {
                                                        missingId = R.id.ivD10;
                                                        MaterialTextView digitKey10 = ViewBindings.findChildViewById(dialogView, R.id.ivD10);
                                                        if (digitKey10 != null) {
                                                            missingId = R.id.ivDell;
                                                            ImageView deleteButton = ViewBindings.findChildViewById(dialogView, R.id.ivDell);
                                                            if (deleteButton != null) {
                                                                missingId = R.id.line;
                                                                View line = ViewBindings.findChildViewById(dialogView, R.id.line);
                                                                if (line != null) {
                                                                    missingId = R.id.lines;
                                                                    // The views lines, second_time, tvH, tvM and tvS are
                                                                    // only checked for presence. They are not kept in
                                                                    // the binding.
                                                                    if (ViewBindings.findChildViewById(dialogView, R.id.lines) != null) {
                                                                        missingId = R.id.second_time;
                                                                        if (ViewBindings.findChildViewById(dialogView, R.id.second_time) != null) {
                                                                            missingId = R.id.tvH;
                                                                            if (ViewBindings.findChildViewById(dialogView, R.id.tvH) != null) {
                                                                                missingId = R.id.tvM;
                                                                                if (ViewBindings.findChildViewById(dialogView, R.id.tvM) != null) {
                                                                                    missingId = R.id.tvS;
                                                                                    if (ViewBindings.findChildViewById(dialogView, R.id.tvS) != null) {
                                                                                        // The six time-display views are looked up by
                                                                                        // literal ID values rather than R constants.
                                                                                        // missingId is set to the same value, so the error
                                                                                        // message still names the right resource.
                                                                                        missingId = 2131362286;
                                                                                        MaterialTextView hourTens = ViewBindings.findChildViewById(dialogView, 2131362286);
                                                                                        if (hourTens != null) {
                                                                                            missingId = 2131362287;
                                                                                            MaterialTextView hourOnes = ViewBindings.findChildViewById(dialogView, 2131362287);
                                                                                            if (hourOnes != null) {
                                                                                                missingId = 2131362288;
                                                                                                MaterialTextView minuteTens = ViewBindings.findChildViewById(dialogView, 2131362288);
                                                                                                if (minuteTens != null) {
                                                                                                    missingId = 2131362289;
                                                                                                    MaterialTextView minuteOnes = ViewBindings.findChildViewById(dialogView, 2131362289);
                                                                                                    if (minuteOnes != null) {
                                                                                                        missingId = 2131362290;
                                                                                                        MaterialTextView secondTens = ViewBindings.findChildViewById(dialogView, 2131362290);
                                                                                                        if (secondTens != null) {
                                                                                                            missingId = 2131362291;
                                                                                                            MaterialTextView secondOnes = ViewBindings.findChildViewById(dialogView, 2131362291);
                                                                                                            if (secondOnes != null) {
                                                                                                                missingId = R.id.tv_update;
                                                                                                                MaterialButton updateButton = ViewBindings.findChildViewById(dialogView, R.id.tv_update);
                                                                                                                if (updateButton != null) {
                                                                                                                    // The binding holds the views the digit, delete and
                                                                                                                    // cancel listeners work with. The ten digit keys are
                                                                                                                    // not stored in it; they only get listeners below.
                                                                                                                    TimePickerBinding binding = new TimePickerBinding();
                                                                                                                    binding.cancelButton = cancelButton;
                                                                                                                    binding.deleteButton = deleteButton;
                                                                                                                    binding.line = line;
                                                                                                                    binding.hourTens = hourTens;
                                                                                                                    binding.hourOnes = hourOnes;
                                                                                                                    binding.minuteTens = minuteTens;
                                                                                                                    binding.minuteOnes = minuteOnes;
                                                                                                                    binding.secondTens = secondTens;
                                                                                                                    binding.secondOnes = secondOnes;
                                                                                                                    binding.updateButton = updateButton;
                                                                                                                    // The cast needs the layout root to be a
                                                                                                                    // ConstraintLayout.
                                                                                                                    durationDialog.setContentView((ConstraintLayout) dialogView);
                                                                                                                    // Back and a touch outside both close the picker
                                                                                                                    // without using any value.
                                                                                                                    durationDialog.setCancelable(true);
                                                                                                                    durationDialog.setCanceledOnTouchOutside(true);
                                                                                                                    // When the dialog opens, the digit list is still
                                                                                                                    // empty, so the update button starts disabled and
                                                                                                                    // getTotalMillis is not called. The listeners must
                                                                                                                    // enable it again once the digits give a positive
                                                                                                                    // duration.
                                                                                                                    updateButton.setEnabled((!digits.isEmpty()) && durationDialog.getTotalMillis() > 0);
                                                                                                                    MaterialTextView[] digitKeys = {digitKey1, digitKey2, digitKey3, digitKey4, digitKey5, digitKey6, digitKey7, digitKey8, digitKey9, digitKey10};
                                                                                                                    int position = 0;
                                                                                                                    int digit = 0;
                                                                                                                    // Key N is given digit N-1. For example, at position
                                                                                                                    // 0 ivD1 gets 0 and at position 9 ivD10 gets 9,
                                                                                                                    // because digit rises by one in step with position.
                                                                                                                    while (position < 10) {
                                                                                                                        int nextDigit = digit + 1;
                                                                                                                        digitKeys[position].setOnClickListener(new DigitClickListener(digit, binding, durationDialog));
                                                                                                                        position++;
                                                                                                                        digit = nextDigit;
                                                                                                                    }
                                                                                                                    // Delete and cancel share TimePickerActionListener,
                                                                                                                    // told apart by action 0 for delete and action 1 for
                                                                                                                    // cancel.
                                                                                                                    deleteButton.setOnClickListener(new TimePickerActionListener(0, binding, durationDialog));
                                                                                                                    updateButton.setOnClickListener(new DialogClickListener(durationDialog, 6, closeAction));
                                                                                                                    cancelButton.setOnClickListener(new TimePickerActionListener(1, binding, durationDialog));
                                                                                                                    // getWindow can return null, and then the window is
                                                                                                                    // not styled but the dialog is still shown.
                                                                                                                    Window window = durationDialog.getWindow();
                                                                                                                    if (window != null) {
                                                                                                                        // The picker is a full-width sheet at the bottom of
                                                                                                                        // the screen.
                                                                                                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                                        // The transparent background removes the default
                                                                                                                        // dialog frame, so only the layout's own background
                                                                                                                        // is visible.
                                                                                                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                                                                                                        window.setGravity(Gravity.BOTTOM);
                                                                                                                    }
                                                                                                                    // Shown only after every listener is attached, so no
                                                                                                                    // key can be pressed while unwired.
                                                                                                                    durationDialog.show();
                                                                                                                    return;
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The only failure exit of this action. getResourceName turns missingId into a
                // readable resource name for the exception message.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            case 12:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) obj;
                // With no EditText attached, the click is ignored.
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clears the Editable in place instead of setting a new text, so the same
                        // text object stays with the field.
                        text.clear();
                    }
                    // Runs after clearing, so the icon reflects the now empty field.
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 13:
                ((DropdownMenuDelegate) obj).toggleDropdown();
                return;
            default:
                PasswordVisibilityDelegate visibilityDelegate = (PasswordVisibilityDelegate) obj;
                // With no TextView attached, the click is ignored.
                TextView textView = visibilityDelegate.textView;
                if (textView != null) {
                    // Read before the transformation is swapped, because setTransformationMethod
                    // resets the text and can move the cursor.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = visibilityDelegate.textView;
                    // A masked field is unmasked by removing the transformation. Anything else,
                    // including a field with a different transformation, gets masked again.
                    if (currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        visibilityDelegate.textView.setTransformationMethod(null);
                    } else {
                        visibilityDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection. In that case the
                    // cursor is left where the swap put it.
                    if (selectionEnd >= 0) {
                        visibilityDelegate.textView.setSelection(selectionEnd);
                    }
                    // Called last, so the icon matches the masked or unmasked state just set.
                    visibilityDelegate.updateIconState();
                    return;
                }
                return;
        }
    }
}
