package app.dialog;

import app.alarm.RecordStarter;
import app.alarm.RecordStore;

import app.timer.work.TimerEntity;

import app.ui2.TimersFragment;

import app.dispatch.CoroutineHelpers;
import app.dispatch.DispatcherPool;

import runtime.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.N_2;

import strings.StringExtensions;

public final class RenameClickListener implements View.OnClickListener {
    public final inputs.InputViews owner;
    public final AlarmTypeDialog dialog;
    public final holders.ValueHolder state;
    public final ui.BaseActivity activity;

    public RenameClickListener(inputs.InputViews owner, AlarmTypeDialog dialog, holders.ValueHolder state, ui.BaseActivity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText editText = (EditText) this.owner.labelInput;
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // A blank or whitespace-only label shows a toast and leaves the dialog open.
        if (StringExtensions.trim(text).length() > 0) {
            this.dialog.dismiss();
            Editable text2 = editText.getText();
            Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
            // The label is stored trimmed.
            String newLabel = StringExtensions.trim(text2).toString();
            TimerEntity model = (TimerEntity) this.state.first;
            TimersFragment te = (TimersFragment) this.state.second;
            Intrinsics.checkNotNullParameter(te, "this$0");
            Intrinsics.checkNotNullParameter(newLabel, "label");
            // The model is changed in place before the save is launched on the IO dispatcher. The
            // click does not wait for the write.
            model.label = newLabel;
            RecordStore rs = te.getRecordStore();
            CoroutineHelpers.launch(N_2.g(rs), DispatcherPool.ioDispatcher, 0, new RecordStarter(rs, null, model), 2);
            return;
        }
        Context context = this.activity;
        Toast.makeText(context, context.getResources().getString(2131952056), 0).show();
    }
}
