/*
 * Applies a new label to a timer from a rename dialog's text field. A non-blank trimmed label
 * closes the dialog and is written onto the timer taken from the shared state pair, then a
 * TimerUpdateJob is launched in the view model's scope to save it. A blank entry keeps the dialog
 * open and shows a short toast instead.
 */
package app.dialog;

import app.alarm.TimerUpdateJob;
import app.alarm.TimerViewModel;

import app.timer.work.TimerEntity;

import app.ui.TimersFragment;


import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

public final class RenameClickListener implements View.OnClickListener {
    public final bindings.LayoutBinding binding;
    public final DeleteDialog dialog;
    /**
     * Its first value must be the TimerEntity being renamed and its second the TimersFragment
     * whose view model saves it.
     */
    public final holders.ValueHolder state;
    public final android.app.Activity activity;

    public RenameClickListener(bindings.LayoutBinding binding, DeleteDialog dialog, holders.ValueHolder state, android.app.Activity activity) {
        this.binding = binding;
        this.dialog = dialog;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText editText = (EditText) this.binding.labelInput;
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Whitespace-only input counts as empty, so a label made only of spaces never reaches the
        // timer.
        if (StringsKt.trim(text).length() > 0) {
            this.dialog.dismiss();
            Editable text2 = editText.getText();
            Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
            // The text is read again after dismiss and trimmed, so the stored label has no leading
            // or trailing spaces.
            String newLabel = StringsKt.trim(text2).toString();
            TimerEntity timer = (TimerEntity) this.state.first;
            TimersFragment fragment = (TimersFragment) this.state.second;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(newLabel, "label");
            // The timer is changed in place before the save is launched on the IO dispatcher. The
            // click does not wait for the write.
            timer.label = newLabel;
            TimerViewModel timerViewModel = fragment.getTimerViewModel();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(timerViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerUpdateJob(timerViewModel, timer));
            return;
        }
        Context context = this.activity;
        Toast.makeText(context, context.getResources().getString(2131952056), Toast.LENGTH_SHORT).show();
    }
}
