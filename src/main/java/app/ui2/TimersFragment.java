package app.ui2;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.alarm.RecordStore;
import app.alarm.ui.TimerAdapter;
import app.binding.FabGroupThirdBinding;
import app.common.QueryCallable;
import app.listeners.LabelTextWatcher;
import app.timerdb.TimerDao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.W_2;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.RecyclerView;

import com.callanix.alarm.timer.db.AppDatabase_Impl;

import alarm.AlarmDaoImpl;

import w0.x_2;

public final class TimersFragment extends TimerFragmentBase {
    public final S4.f binding;
    public final AlarmDaoImpl viewModel;
    public TimerAdapter timerAdapter;

    public TimersFragment() {
        super();
        this.binding = new S4.f(new BindingFactory(this, 13));
        // The suppliers are passed as indexes 0, 2, 1, so the second argument resolves through j()
        // and the third through d().
        this.viewModel = new AlarmDaoImpl(e5.p_2.a(RecordStore.class), new TimersViewModelSupplier(this, 0), new TimersViewModelSupplier(this, 2), new TimersViewModelSupplier(this, 1));
    }

    /**
     * The cast holds because the viewModel was built with RecordStore.class.
     */
    public final RecordStore getRecordStore() {
        return (RecordStore) this.viewModel.a();
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        e5.h_2.e(inflater, "inflater");
        return inflater.inflate(2131558470, container, false);
    }

    @Override
    public void E(View view) {
        e5.h_2.e(view, "view");
        S4.f binding = this.binding;
        ((FabGroupThirdBinding) binding.a()).fab.setOnClickListener(new MultiActionClickListener(this, 11));
        TimerDao dao = getRecordStore().repository.dao;
        // There is no ORDER BY, so rows arrive in whatever order the database returns.
        x_2 query = x_2.d("SELECT * FROM timers", 0);
        w0.w_2 database = (AppDatabase_Impl) dao.database;
        String[] tables = {"timers"};
        QueryCallable callable = new QueryCallable(dao, 13, query);
        B_2 liveData = database.e.b(tables, callable);
        W_2 owner = l();
        CallbackDispatcher callback = new CallbackDispatcher(this, 9);
        liveData.d(owner, new ObserverAdapter(3, callback));
        ((FabGroupThirdBinding) binding.a()).recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = ((FabGroupThirdBinding) binding.a()).recyclerView;
        TimerAdapter adapter = this.timerAdapter;
        // timerAdapter must be assigned before E(view) runs. Otherwise h("adapter") is called and
        // a NullPointerException follows.
        if (adapter == null) {
            e5.h_2.h("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        TimerAdapter timerAdapter2 = this.timerAdapter;
        if (timerAdapter2 != null) {
            // The label listener is set only after the adapter is attached to the list.
            timerAdapter2.listener = new LabelTextWatcher(this, 10);
        } else {
            e5.h_2.h("adapter");
            throw null;
        }
    }

}
