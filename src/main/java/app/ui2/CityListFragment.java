package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.W_2;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.RecyclerView;

import alarm.AlarmDaoImpl;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.WorldClockAdapter;
import app.city.CityDaoImpl;
import app.city.CityQueryCallable;
import app.citylist.CityListHost;
import app.binding.FabGroupSecondBinding;
import app.alarm.CityRepository;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import e5.h_2;

import w0.x_2;

public final class CityListFragment extends CityListFragmentBase {
    public final S4.f binding;
    public WorldClockAdapter adapter;
    public final AlarmDaoImpl viewModelProperty;

    public CityListFragment() {
        BindingFactory bindingFactory = new BindingFactory(this, 11);
        S4.f f = new S4.f(bindingFactory);
        // Typed on CityRepository, with CityListLambda types 0, 2 and 1 passed in the same order
        // as the alarm list.
        this.viewModelProperty = new AlarmDaoImpl(e5.p_2.a(CityRepository.class),new CityListLambda(this, 0),new CityListLambda(this,2),new CityListLambda(this,1));
        binding = f;
    }
    @Override
    public final View w(LayoutInflater inflater, ViewGroup viewGroup) {
        h_2.e(inflater, "inflater");
        return inflater.inflate(2131558468, viewGroup, false);
    }

    /**
     * adapter must already be set by CityListFragmentBase.inject. Both checks throw when it is
     * missing, so the else branch below is reached only if adapter is cleared in between.
     */
    @Override
    public final void E(View view) {
        h_2.e(view, "view");
        S4.f localBinding = this.binding;

        ((FabGroupSecondBinding) localBinding.a()).fab.setOnClickListener(new MultiActionClickListener(this, 10));
        ((FabGroupSecondBinding) localBinding.a()).recyclerView.setHasFixedSize(true);
        RecyclerView recycle = ((FabGroupSecondBinding) localBinding.a()).recyclerView;


        WorldClockAdapter localAdapter = this.adapter;
        if (localAdapter == null) {
            h_2.h("adapter");
            throw null;
        }
        recycle.setAdapter(localAdapter);
        WorldClockAdapter localWorldClockAdapter = this.adapter;
        if (localWorldClockAdapter != null) {
            // The host is set after the adapter is attached but before any data is observed.
            localWorldClockAdapter.host = new CityListHost(this);
            AlarmDaoImpl viewface = (AlarmDaoImpl)this.viewModelProperty;
            CityDaoImpl cityDao = ((CityRepository)viewface.getValue()).cityRepository.cityDao;
            // No ORDER BY, so rows keep whatever order the database returns, unlike the alarm
            // list.
            x_2 query = x_2.d("SELECT * FROM allCity", 0);
            w0.w_2 database = (AppDatabase_Impl) cityDao.database;
            String[] tables = {"allCity"};
            CityQueryCallable callable = new CityQueryCallable(cityDao, query, 1);
            B_2 liveData = database.e.b(tables, callable);
            W_2 viewLifecycle = l();
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 8);
            // Type 1 needs a CallbackDispatcher, and updates stop with the view lifecycle.
            liveData.d(viewLifecycle, new ObserverAdapter(1,callbackDispatcher));
        } else {
            h_2.h("adapter");
            throw null;
        }
    }


}
