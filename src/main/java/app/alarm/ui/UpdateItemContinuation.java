package app.alarm.ui;

import V3.u0_2;

public final class UpdateItemContinuation extends X4.g_2 implements d5.p_2 {
    public final CityAdapter adapter;
    public final CityViewHolder holder;

    @Override
    public final Object g(Object p1, Object p2) {
        n5.v_2 scope = (n5.v_2) p1;
        UpdateItemContinuation continuation = (UpdateItemContinuation) i((V4.d_2) p2, scope);
        S4.h_2 unit = S4.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final V4.d_2 i(V4.d_2 completion, Object value) {
        return new UpdateItemContinuation(this.adapter, this.holder, completion);
    }

    /**
     * The position is read when this runs, so it may differ from the position at the time of the
     * click.
     */
    @Override
    public final Object k(Object $result) {
        u0_2.D($result);
        int position = this.holder.b();
        // Partial rebind of the row with the "updateItem" payload
        this.adapter.a.d(position, 1, "updateItem");
        return S4.h_2.a;
    }

    public UpdateItemContinuation(CityAdapter adapter, CityViewHolder holder, V4.d_2 completion) {
        this.adapter = adapter;
        this.holder = holder;
        super(2, completion);
    }
}
