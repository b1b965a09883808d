/*
 * Asks the city adapter, from a suspend lambda, to rebind one row with the "updateItem" payload.
 * invoke() builds a fresh instance through create() and runs its body once, and the body does not
 * suspend. CityAdapter's payload branch then reruns only the checkbox check for that row.
 */
package app.alarm.ui;

import androidx.viewbinding.ViewBindings;

public final class UpdateItemContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CityAdapter adapter;
    public final CityViewHolder holder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        UpdateItemContinuation continuation = (UpdateItemContinuation) create(scope, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new UpdateItemContinuation(this.adapter, this.holder, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // The position is read when the body runs, not when the lambda was created, and -1 is
        // passed on unchanged.
        int position = this.holder.getBindingAdapterPosition();
        // Partial rebind of the row with the "updateItem" payload
        this.adapter.notifyItemChanged(position, "updateItem");
        return kotlin.Unit.INSTANCE;
    }

    public UpdateItemContinuation(CityAdapter adapter, CityViewHolder holder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.holder = holder;
    }
}
