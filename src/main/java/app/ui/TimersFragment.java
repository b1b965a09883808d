/*
 * Shows the list of timers. The view model comes from the activity's ViewModelStore through
 * TimersViewModelSupplier, so it is shared at activity scope and outlives a recreated view.
 * onViewCreated(view) wires the floating button and builds a Room LiveData over the timers table
 * through the view model's repository DAO. Because the tracker watches that table, the observer
 * gets a fresh query result after each change to it. The method then attaches timerAdapter to the
 * RecyclerView and sets its callback. timerAdapter has to be assigned before the view is created.
 */
package app.ui;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.alarm.TimerViewModel;
import app.alarm.ui.TimerAdapter;
import app.binding.FragmentTimerBinding;
import app.common.QueryCallable;
import app.text.TimerListHost;
import app.timer.work.TimerDao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import androidx.lifecycle.ViewModelLazy;

import androidx.room.RoomSQLiteQuery;

public final class TimersFragment extends TimerFragmentBase {
    /**
     * Built on the first getValue(); each later call in onViewCreated(view) returns that same
     * binding instance.
     */
    public final kotlin.Lazy binding;
    public final ViewModelLazy viewModel;
    public TimerAdapter timerAdapter;

    public TimersFragment() {
        super();
        this.binding = kotlin.LazyKt.lazy(new BindingFactory(this, 13));
        // The suppliers are passed as indexes 0, 2, 1, so the second argument resolves through getDefaultViewModelProviderFactory()
        // and the third through getDefaultViewModelCreationExtras().
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TimerViewModel.class), new TimersViewModelSupplier(this, 0), new TimersViewModelSupplier(this, 2), new TimersViewModelSupplier(this, 1));
    }

    /**
     * The cast holds because the viewModel was built with TimerViewModel.class.
     */
    public final TimerViewModel getTimerViewModel() {
        return (TimerViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated view comes back unattached and the fragment
        // framework adds it to the container itself.
        return inflater.inflate(2131558470, container, false);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.Lazy binding = this.binding;
        ((FragmentTimerBinding) binding.getValue()).fab.setOnClickListener(new MultiActionClickListener(this, 11));
        TimerDao dao = getTimerViewModel().repository.dao;
        // There is no ORDER BY, so rows arrive in whatever order the database returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timers", 0);
        androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.database;
        // The invalidation tracker watches these tables, so any write to timers makes the LiveData
        // rerun the callable and post a new result.
        String[] tables = {"timers"};
        QueryCallable callable = new QueryCallable(dao, 13, query);
        // The false argument means the callable's query is not wrapped in a database transaction.
        LiveData liveData = database.getInvalidationTracker().createLiveData(tables, false, callable);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not end up with a second observer.
        LifecycleOwner owner = getViewLifecycleOwner();
        CallbackDispatcher callback = new CallbackDispatcher(this, 9);
        liveData.observe(owner, new ObserverAdapter(3, callback));
        ((FragmentTimerBinding) binding.getValue()).recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = ((FragmentTimerBinding) binding.getValue()).recyclerView;
        TimerAdapter adapter = this.timerAdapter;
        // timerAdapter must be assigned before onViewCreated(view) runs. Otherwise throwUninitializedPropertyAccessException("adapter") is called and
        // a NullPointerException follows.
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        TimerAdapter timerAdapter = this.timerAdapter;
        if (timerAdapter != null) {
            // The label listener is set only after the adapter is attached to the list.
            timerAdapter.callback = new TimerListHost(this, 10);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

}
