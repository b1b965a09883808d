package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.W_2;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.RecyclerView;

import alarm.AlarmDaoImpl;
import alarm.AlarmQueryCallable;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.AlarmListAdapter;
import app.binding.FabGroupBinding;
import app.alarm.AlarmViewModel;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import e5.h_2;

import w0.x_2;

public final class AlarmListFragment extends AlarmListFragmentBase {
    public final S4.f binding;
    public AlarmListAdapter adapter;
    public final AlarmDaoImpl viewModelProperty;

    public AlarmListFragment() {
        BindingFactory bindingFactory = new BindingFactory(this, 10);
        S4.f f = new S4.f(bindingFactory);
        // The view model property takes AlarmListLambda types 0, 2 and 1 in that order, and each
        // supplier runs only when asked.
        viewModelProperty = new AlarmDaoImpl(e5.p_2.a(AlarmViewModel.class),new AlarmListLambda(this,0),new AlarmListLambda(this,2),new AlarmListLambda(this, 1));
        binding = f;
    }

    @Override
    public final void E(View view) {
        h_2.e(view, "view");
        AlarmListAdapter localAdapter = this.adapter;

        // adapter is filled by AlarmListFragmentBase.inject during attach; reaching here without
        // it throws.
        if (localAdapter == null) {
            h_2.h("adapter");
            throw null;
        }

        localAdapter.context = new app.ui.DelegatingAdapter(this);
        S4.f localBinding = this.binding;
        ((FabGroupBinding) localBinding.a()).fab.setOnClickListener(new MultiActionClickListener(this, 9));
        ((FabGroupBinding) localBinding.a()).recyclerView.setHasFixedSize(true);
        RecyclerView recycle =((FabGroupBinding) localBinding.a()).recyclerView;
        AlarmListAdapter alarmadapt = this.adapter;


        if (alarmadapt == null) {
            h_2.h("adapter");
            throw null;
        }
        recycle.setAdapter(alarmadapt);

        AlarmDaoImpl viewface = (AlarmDaoImpl)this.viewModelProperty;
        AlarmDaoImpl alarmDao = ((AlarmViewModel)viewface.getValue()).alarmRepository.alarmDao;
        // Rows come back earliest time first, and the table list names the table this query reads.
        x_2 query = x_2.d("SELECT * FROM alarms ORDER BY time ASC", 0);
         String[] strarr = {"alarms"};
        B_2 liveData = ((AppDatabase_Impl) alarmDao.database).e.b(strarr, new AlarmQueryCallable(alarmDao, query, 1));
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 7);

        // Observation is tied to the view lifecycle owner, not the fragment, so callbacks end with
        // the view.
        W_2 viewLifecycle = l();
        liveData.d(viewLifecycle, new ObserverAdapter(0,callbackDispatcher));
    }


    @Override
    public final View w(LayoutInflater inflater, ViewGroup viewGroup) {
        h_2.e(inflater, "inflater");
        // Passing false returns the inflated view without adding it to viewGroup.
        return inflater.inflate(2131558467, viewGroup, false);
    }
}
