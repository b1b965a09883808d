package app.alarm.ui;

import V3.u0_2;

/**
 * Sets the row's checkbox to a value captured at creation. i() copies the holder and the value
 * into each new instance.
 */
public final class SetCheckedContinuation extends X4.g_2 implements d5.p_2 {
    public final CityViewHolder holder;
    public final boolean checked;

    @Override
    public final Object g(Object p1, Object p2) {
        n5.v_2 scope = (n5.v_2) p1;
        SetCheckedContinuation continuation = (SetCheckedContinuation) i((V4.d_2) p2, scope);
        S4.h_2 unit = S4.h_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final V4.d_2 i(V4.d_2 completion, Object value) {
        return new SetCheckedContinuation(this.holder, this.checked, completion);
    }

    @Override
    public final Object k(Object $result) {
        u0_2.D($result);
        this.holder.binding.checkBox.setChecked(this.checked);
        return S4.h_2.a;
    }

    public SetCheckedContinuation(CityViewHolder holder, boolean checked, V4.d_2 completion) {
        this.holder = holder;
        this.checked = checked;
        super(2, completion);
    }
}
