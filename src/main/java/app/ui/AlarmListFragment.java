/*
 * Shows the alarm list. The view comes from a layout inflated without attaching it to the parent.
 * onViewCreated wires a floating button and the injected adapter and its host, then observes a
 * Room LiveData of every alarm sorted by time. The adapter is set by AlarmListFragmentBase.inject
 * during onAttach, so onViewCreated relies on attach having run first, which the fragment
 * lifecycle ensures. Each table change reruns the query and hands the result to CallbackDispatcher
 * type 7 through ObserverAdapter type 0.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import alarm.AlarmDaoImpl;
import alarm.AlarmQueryCallable;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.AlarmListAdapter;
import app.binding.FragmentAlarmBinding;
import app.alarm.AlarmViewModel;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;

public final class AlarmListFragment extends AlarmListFragmentBase {
    /**
     * Built by BindingFactory type 10 on the first getValue, then reused for each later read.
     */
    public final kotlin.Lazy binding;
    public AlarmListAdapter adapter;
    public final ViewModelLazy viewModel;

    public AlarmListFragment() {
        BindingFactory bindingFactory = new BindingFactory(this, 10);
        kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(bindingFactory);
        // The view model property takes AlarmListViewModelSupplier types 0, 2 and 1 in that order, and each
        // supplier runs only when asked.
        viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlarmViewModel.class),new AlarmListViewModelSupplier(this,0),new AlarmListViewModelSupplier(this,2),new AlarmListViewModelSupplier(this, 1));
        binding = bindingLazy;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null adapter here means inject has not run; the helper throws, so the following throw
        // null is never reached.
        AlarmListAdapter localAdapter = this.adapter;

        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The host is set before the adapter reaches the RecyclerView.
        localAdapter.host = new app.ui.DelegatingAdapter(this);
        kotlin.Lazy localBinding = this.binding;
        ((FragmentAlarmBinding) localBinding.getValue()).fab.setOnClickListener(new MultiActionClickListener(this, 9));
        ((FragmentAlarmBinding) localBinding.getValue()).recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView =((FragmentAlarmBinding) localBinding.getValue()).recyclerView;
        AlarmListAdapter alarmListAdapter = this.adapter;


        if (alarmListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(alarmListAdapter);

        ViewModelLazy viewModelLazy = this.viewModel;
        AlarmDaoImpl alarmDao = ((AlarmViewModel)viewModelLazy.getValue()).alarmRepository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarms ORDER BY time ASC", 0);
         String[] tables = {"alarms"};
        // With inTransaction false, the callable reruns each time the alarms table is invalidated
        // while the LiveData has active observers.
        LiveData liveData = ((AppDatabase_Impl) alarmDao.database).getInvalidationTracker().createLiveData(tables, false, new AlarmQueryCallable(alarmDao, query, 1));
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 7);

        LifecycleOwner viewLifecycle = getViewLifecycleOwner();
        // Tied to the view lifecycle, so updates stop once the view is destroyed and a new view
        // registers its own observer.
        liveData.observe(viewLifecycle, new ObserverAdapter(0,callbackDispatcher));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(2131558467, viewGroup, false);
    }
}
