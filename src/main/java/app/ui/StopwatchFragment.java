/*
 * Shows a stopwatch screen. onViewCreated binds the time displays to a StopwatchTimeController,
 * wires the start, reset and lap buttons, and feeds Room LiveData of stopwatchTable rows into the
 * lap list. It also listens to stopwatch preferences and clears a stored running flag when
 * StopWatchService is not running. Then scheduleUpdate posts a StopwatchRunnable. onDestroyView
 * removes the preference listener and the pending tick callback, and listAdapter must be assigned
 * before onViewCreated runs.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.activity.tasks.BindingFactory;
import app.alarm.StopwatchViewModel;
import app.alarm.ui.StopwatchAdapter;
import app.alarm.SharedPrefUtils;
import app.binding.FragmentStopwatchBinding;
import stopwatch.StopwatchTimeController;
import app.tick.TickRunnable;
import app.stopwatch.work.StopwatchDao;
import app.stopwatch.work.StopwatchDaoCallable;
import util.ServiceUtils;

import com.callanix.alarm.timer.db.AppDatabase_Impl;
import com.callanix.alarm.timer.service.StopWatchService;

import androidx.lifecycle.ViewModelLazy;

import androidx.room.RoomSQLiteQuery;

public final class StopwatchFragment extends StopwatchFragmentBase {

    /**
     * Created on the first getBinding() call and reused afterward.
     */
    public final kotlin.Lazy binding;
    public final ViewModelLazy viewModel;
    public StopwatchTimeController stopwatchTimeController;
    public final Handler handler;
    public final TickRunnable tickRunnable;
    public final StopwatchPrefsListener prefsListener;
    public StopwatchAdapter listAdapter;

    public StopwatchFragment() {
        super();
        this.binding = kotlin.LazyKt.lazy(new BindingFactory(this, 12));
        // The suppliers are passed as indexes 0, 2, 1, so the second argument resolves through getDefaultViewModelProviderFactory()
        // and the third through getDefaultViewModelCreationExtras().
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StopwatchViewModel.class), new StopwatchViewModelSupplier(this, 0), new StopwatchViewModelSupplier(this, 2), new StopwatchViewModelSupplier(this, 1));
        // Main-looper handler for tickRunnable; onDestroyView removes pending ticks so none run
        // without a view.
        this.handler = new Handler(Looper.getMainLooper());
        this.tickRunnable = new TickRunnable(this, 29);
        this.prefsListener = new StopwatchPrefsListener(this);
    }

    /**
     * listAdapter must be assigned before the first call. When it is null, throwUninitializedPropertyAccessException("adapter") runs and a
     * NullPointerException follows, so this never returns null.
     */
    public StopwatchAdapter getListAdapter() {
        StopwatchAdapter adapter = this.listAdapter;
        if (adapter != null) {
            return adapter;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public FragmentStopwatchBinding getBinding() {
        return (FragmentStopwatchBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the container adds it.
        return inflater.inflate(2131558469, container, false);
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // A new controller for each view, so it refers to the current display views.
        this.stopwatchTimeController = new StopwatchTimeController(getBinding().mainDisplay, getBinding().subDisplay);
        getBinding().startButton.setOnClickListener(new StopwatchClickListener(this, 0));
        getBinding().resetButton.setOnClickListener(new StopwatchClickListener(this, 1));
        getBinding().lapButton.setOnClickListener(new StopwatchClickListener(this, 2));
        getBinding().lapsRecyclerView.setHasFixedSize(true);
        // getListAdapter() throws when listAdapter is unset, so it must be assigned before the
        // view is created.
        getBinding().lapsRecyclerView.setAdapter(getListAdapter());
        StopwatchDao dao = ((StopwatchViewModel) this.viewModel.getValue()).repository.dao;
        // Newest row first, by id descending; the query has no bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stopwatchTable ORDER BY id DESC", 0);
        androidx.room.RoomDatabase database = (AppDatabase_Impl) dao.database;
        String[] tables = {"stopwatchTable"};
        StopwatchDaoCallable callable = new StopwatchDaoCallable(dao, query, 0);
        // Room reruns the callable and emits a new result each time stopwatchTable changes; false
        // means the query runs outside a transaction.
        LiveData liveData = database.getInvalidationTracker().createLiveData(tables, false, callable);
        LifecycleOwner owner = getViewLifecycleOwner();
        StopwatchListCallback callback = new StopwatchListCallback(this, 0);
        // Bound to the view lifecycle, so updates stop when the view is destroyed and start again
        // with a new view.
        liveData.observe(owner, new ObserverAdapter(2, callback));
        SharedPrefUtils stopwatchPrefs = getSharedPrefUtils();
        StopwatchPrefsListener prefsListener = this.prefsListener;

        // Registered here and unregistered in onDestroyView(), so each onViewCreated(view) pairs with one onDestroyView().
        stopwatchPrefs.prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        // Clear a stored running state when the service is no longer running
        if (getSharedPrefUtils().isStopwatchRunning() && !ServiceUtils.isServiceRunning(requireContext(), StopWatchService.class)) {
            getSharedPrefUtils().setStopwatchRunning(false);
        }
        scheduleUpdate();
    }

    /**
     * Always posts StopwatchRunnable, whatever the stored state. It goes through a fresh
     * main-looper Handler rather than the handler field, so the removal in onDestroyView does not
     * touch it.
     */
    public void scheduleUpdate() {
        getSharedPrefUtils().isStopwatchRunning();
        if (!getSharedPrefUtils().isStopwatchRunning()) {
            long start = getSharedPrefUtils().getStartTime();
            if (start == 0) {
            } else {
            }
        }
        new Handler(Looper.getMainLooper()).post(new StopwatchRunnable(this, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getSharedPrefUtils().prefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener);
        // Drops any tickRunnable still queued on the handler field.
        this.handler.removeCallbacks(this.tickRunnable);
    }
}
