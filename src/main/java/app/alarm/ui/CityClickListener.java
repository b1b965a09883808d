/*
 * Turns a tap in a city row into a background call to bindCityItem, guarded by the holder's
 * adapter position. The holder and adapter passed at construction are the only state, and each
 * click starts its own coroutine in a fresh CoroutineScope on Dispatchers.IO.
 */
package app.alarm.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row click and the checkbox click both launch bindCityItem. clickType records only
 * which view was tapped.
 */
public final class CityClickListener implements android.view.View.OnClickListener {
    /**
     * CityViewHolder passes 0 for the row root and 1 for the checkbox, and any value other than 0
     * takes the default branch.
     */
    public final int clickType;
    public final CityViewHolder holder;
    public final CityAdapter adapter;

    public CityClickListener(CityViewHolder holder, CityAdapter adapter, int clickType) {
        this.clickType = clickType;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0 -> {
              CityViewHolder holder = this.holder;
              // These checks throw NullPointerException on a null holder or adapter on the main
              // thread, before any coroutine starts.
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
              CityAdapter adapter = this.adapter;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                // When getBindingAdapterPosition() returns -1, the click is ignored and no coroutine starts.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is checked at click time, but bindCityItem runs later on an IO
                    // thread, so the list can change between the check and that run.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BindCityItemKt.bindCityItem(adapter, holder, (kotlin.coroutines.Continuation) continuation));
                }

            }
            default -> {
              CityViewHolder holder = this.holder;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
              CityAdapter adapter = this.adapter;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                // Same guard and launch as the row-click branch.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BindCityItemKt.bindCityItem(adapter, holder, (kotlin.coroutines.Continuation) continuation));
                }

            }
        }

    }
}
