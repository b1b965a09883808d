/*
 * Measures a text view as a square whose side is the larger measured side, capped at the _80sdp
 * dimension.
 */
package com.callanix.alarm.timer.my_view;

import android.content.Context;
import android.util.AttributeSet;

import com.callanix.alarm.timer.R;

import androidx.appcompat.widget.AppCompatTextView;

public final class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured size of 120 by 60 becomes 120 by 120 when the cap exceeds 120 px; a
        // larger side is cut to the cap.
        int maxSide = Math.max(getMeasuredWidth(), getMeasuredHeight());
        if (maxSide > getContext().getResources().getDimension(R.dimen._80sdp)) {
            maxSide = (int) getContext().getResources().getDimension(R.dimen._80sdp);
        }
        setMeasuredDimension(maxSide, maxSide);
    }
}
