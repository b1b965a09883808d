/*
 * Sets a city row's checkbox from a suspend lambda. invoke() builds a fresh instance through
 * create() and runs its body at once. The body has no suspension points, so it finishes in that
 * single invokeSuspend call and returns Unit.
 */
package app.alarm.ui;

import androidx.viewbinding.ViewBindings;

/**
 * Sets the row's checkbox to a value captured at creation. create() copies the holder and the value
 * into each new instance.
 */
public final class SetCheckedContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CityViewHolder holder;
    public final boolean checked;

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        SetCheckedContinuation continuation = (SetCheckedContinuation) create(scope, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SetCheckedContinuation(this.holder, this.checked, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure passed in as the resume value is rethrown before the view is touched.
        kotlin.ResultKt.throwOnFailure($result);
        // This touches a view, so the coroutine that runs it must be on the main thread.
        this.holder.binding.checkBox.setChecked(this.checked);
        return kotlin.Unit.INSTANCE;
    }

    public SetCheckedContinuation(CityViewHolder holder, boolean checked, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.checked = checked;
    }
}
