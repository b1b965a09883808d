/*
 * Shows the world-clock city list. onCreateView inflates the layout unattached. onViewCreated
 * wires the floating button, sets the injected WorldClockAdapter on a fixed-size RecyclerView and
 * gives the adapter a WorldClockListHost. It then observes a Room LiveData of every row in
 * allCity. The query has no ORDER BY, so rows arrive in whatever order the database returns them.
 * They go to CallbackDispatcher type 8 through ObserverAdapter type 1.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.WorldClockAdapter;
import city.CityDao;
import city.CityQueryTask;
import handlers.WorldClockListHost;
import app.binding.FragmentClockBinding;
import app.alarm.CityViewModel;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;

public final class CityListFragment extends CityListFragmentBase {
    /**
     * Lazy binding from BindingFactory type 11; each getValue after the first returns the same
     * binding.
     */
    public final kotlin.Lazy binding;
    /**
     * Filled by CityListFragmentBase.inject during onAttach, and null before that.
     */
    public WorldClockAdapter adapter;
    public final ViewModelLazy viewModel;

    public CityListFragment() {
        BindingFactory bindingFactory = new BindingFactory(this, 11);
        kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(bindingFactory);
        // Typed on CityViewModel, with CityListViewModelSupplier types 0, 2 and 1 passed in the same order
        // as the alarm list.
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CityViewModel.class),new CityListViewModelSupplier(this, 0),new CityListViewModelSupplier(this,2),new CityListViewModelSupplier(this,1));
        binding = bindingLazy;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The parent is passed only for layout parameters; the fragment manager attaches the view.
        return inflater.inflate(2131558468, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        kotlin.Lazy localBinding = this.binding;

        ((FragmentClockBinding) localBinding.getValue()).fab.setOnClickListener(new MultiActionClickListener(this, 10));
        ((FragmentClockBinding) localBinding.getValue()).recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = ((FragmentClockBinding) localBinding.getValue()).recyclerView;


        WorldClockAdapter localAdapter = this.adapter;
        // Null means inject never ran; the helper always throws, so throw null is unreachable.
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(localAdapter);
        WorldClockAdapter worldClockAdapter = this.adapter;
        if (worldClockAdapter != null) {
            // The host is given only after the adapter is on the RecyclerView.
            worldClockAdapter.host = new WorldClockListHost(this);
            ViewModelLazy viewModelLazy = this.viewModel;
            CityDao cityDao = ((CityViewModel)viewModelLazy.getValue()).cityRepository.cityDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM allCity", 0);
            androidx.room.RoomDatabase database = (AppDatabase_Impl) cityDao.database;
            String[] tables = {"allCity"};
            CityQueryTask callable = new CityQueryTask(cityDao, query, 1);
            // Requeries through CityQueryTask whenever allCity is invalidated while the LiveData
            // is observed.
            LiveData liveData = database.getInvalidationTracker().createLiveData(tables, false, callable);
            LifecycleOwner viewLifecycle = getViewLifecycleOwner();
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 8);
            // Observed with the view lifecycle owner, so a recreated view gets a fresh observer,
            // and the old one ends with its view's lifecycle.
            liveData.observe(viewLifecycle, new ObserverAdapter(1,callbackDispatcher));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }


}
