package app.alarm.ui;

import android.view.View;

/**
 * The row click and the checkbox click both launch CityClickCoroutine. clickType records only
 * which view was tapped.
 */
public final class CityClickListener implements android.view.View.OnClickListener {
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
              e5.h_2.e(holder, "this$0");
              CityAdapter adapter = this.adapter;
              e5.h_2.e(adapter, "this$1");
                // When b() returns -1, the click is ignored and no coroutine starts.
                if (holder.b() != -1) {
                    n5.w_2.l(n5.w_2.a(app.dispatch.D_2.b), null, 0, new CityClickCoroutine(adapter, holder, null), 3);
                }

            }
            default -> {
              CityViewHolder holder = this.holder;
              e5.h_2.e(holder, "this$0");
              CityAdapter adapter = this.adapter;
              e5.h_2.e(adapter, "this$1");
                if (holder.b() != -1) {
                    n5.w_2.l(n5.w_2.a(app.dispatch.D_2.b), null, 0, new CityClickCoroutine(adapter, holder, null), 3);
                }

            }
        }

    }
}
