package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.W_2;
import androidx.lifecycle.B_2;

import app.activity.tasks.BindingFactory;
import app.alarm.DatabaseHolder;
import app.alarm.ui.StopwatchAdapter;
import app.alarm2.StopwatchPrefs;
import app.binding.FragmentStopwatchBinding;
import app.common.ViewPairHelper;
import app.handlers.HandlerRunnable;
import app.stopwatchdb.StopwatchDao;
import app.stopwatchdb.StopwatchQueryCallable;
import app.util.DrawableLoader;

import com.callanix.alarm.timer.db.AppDatabase_Impl;
import com.callanix.alarm.timer.service.StopWatchService;

import alarm.AlarmDaoImpl;

import w0.x_2;

public final class StopwatchFragment extends StopwatchFragmentBase {

    public final S4.f binding;
    public final AlarmDaoImpl viewModel;
    public ViewPairHelper stopwatchHelper;
    public final Handler handler;
    public final HandlerRunnable tickRunnable;
    public final StopwatchPrefsListener prefsListener;
    public StopwatchAdapter listAdapter;

    public StopwatchFragment() {
        super();
        this.binding = new S4.f(new BindingFactory(this, 12));
        // The suppliers are passed as indexes 0, 2, 1, so the second argument resolves through j()
        // and the third through d().
        this.viewModel = new AlarmDaoImpl(e5.p_2.a(DatabaseHolder.class), new StopwatchViewModelSupplier(this, 0), new StopwatchViewModelSupplier(this, 2), new StopwatchViewModelSupplier(this, 1));
        this.handler = new Handler(Looper.getMainLooper());
        this.tickRunnable = new HandlerRunnable(this, 29);
        this.prefsListener = new StopwatchPrefsListener(this);
    }

    /**
     * listAdapter must be assigned before the first call. When it is null, h("adapter") runs and a
     * NullPointerException follows, so this never returns null.
     */
    public StopwatchAdapter getListAdapter() {
        StopwatchAdapter adapter = this.listAdapter;
        if (adapter != null) {
            return adapter;
        }
        e5.h_2.h("adapter");
        throw null;
    }

    public FragmentStopwatchBinding getBinding() {
        return (FragmentStopwatchBinding) this.binding.a();
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        e5.h_2.e(inflater, "inflater");
        return inflater.inflate(2131558469, container, false);
    }

    @Override
    public void E(View view) {
        e5.h_2.e(view, "view");
        // The binding must be ready here, because every button listener and the list setup below
        // read from it.
        this.stopwatchHelper = new ViewPairHelper(getBinding().mainDisplay, getBinding().subDisplay);
        getBinding().primaryButton.setOnClickListener(new StopwatchClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(new StopwatchClickListener(this, 1));
        getBinding().tertiaryButton.setOnClickListener(new StopwatchClickListener(this, 2));
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setAdapter(getListAdapter());
        StopwatchDao dao = ((DatabaseHolder) this.viewModel.a()).repository.dao;
        // Rows come back newest first, by descending id.
        x_2 query = x_2.d("SELECT * FROM stopwatchTable ORDER BY id DESC", 0);
        w0.w_2 database = (AppDatabase_Impl) dao.database;
        // This should name every table the query reads, matching the SELECT below.
        String[] tables = {"stopwatchTable"};
        StopwatchQueryCallable callable = new StopwatchQueryCallable(dao, query, 0);
        B_2 liveData = database.e.b(tables, callable);
        W_2 owner = l();
        StopwatchListCallback callback = new StopwatchListCallback(this, 0);
        liveData.d(owner, new ObserverAdapter(2, callback));
        StopwatchPrefs stopwatchPrefs = getSharedPrefUtils();
        StopwatchPrefsListener prefsListener2 = this.prefsListener;

        // Registered here and unregistered in x(), so each E(view) pairs with one x().
        stopwatchPrefs.prefs.registerOnSharedPreferenceChangeListener(prefsListener2);
        // Clear a stored running state when the service is no longer running
        if (getSharedPrefUtils().isStopwatchRunning() && !DrawableLoader.isServiceRunning(I(), StopWatchService.class)) {
            getSharedPrefUtils().setStopwatchRunning(false);
        }
        // This runs after the stale running flag is cleared, so the first update sees the
        // corrected state.
        scheduleUpdate();
    }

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
    public void x() {
        this.X = true;
        getSharedPrefUtils().prefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener);
        this.handler.removeCallbacks(this.tickRunnable);
    }
}
