/*
 * Holds the digits typed for a duration and turns them into text and milliseconds. Both methods
 * left-pad the list with zeros to six entries and read it as HH MM SS pairs, so the most recent
 * digit always lands in the seconds-ones field.
 */
package app.dialog;

import kotlin.collections.CollectionsKt;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

public final class DurationDialog extends Dialog {
    /**
     * Expected to be an ArrayList of Integer with at most six entries; more would make the pad
     * size negative, and new ArrayList would then throw IllegalArgumentException.
     */
    public Object digits;

    public final long getTotalMillis() {
        ArrayList digitList = (ArrayList) this.digits;
        int fill = 6 - digitList.size();
        ArrayList zeros = new ArrayList(fill);
        for (int i = 0; i < fill; i++) {
            zeros.add(0);
        }
        ArrayList padded = (ArrayList) CollectionsKt.plus(zeros, digitList);
        int hours = (((Number) padded.get(0)).intValue() * 10) + ((Number) padded.get(1)).intValue();
        int minutes = (((Number) padded.get(2)).intValue() * 10) + ((Number) padded.get(3)).intValue();
        int seconds = (((Number) padded.get(4)).intValue() * 10) + ((Number) padded.get(5)).intValue();
        // Example: digits [1,3,0] pad to 000130, giving 0 h, 1 min and 30 s, so (60 + 0 + 30) *
        // 1000 = 90000 ms. Each pair runs 0 to 99 and is not carried, so 99 seconds yields 99000
        // ms.
        return ((minutes * 60L) + (hours * 3600L) + seconds) * 1000L;
    }

    public final void showDigits(TextView hourTens,
                                 TextView hourOnes,
                                 TextView minuteTens,
                                 TextView minuteOnes,
                                 TextView secondTens,
                                 TextView secondOnes) {
        ArrayList digitList = (ArrayList) this.digits;
        int fill = 6 - digitList.size();
        ArrayList zeros = new ArrayList(fill);
        for (int i = 0; i < fill; i++) {
            zeros.add(0);
        }
        ArrayList padded = (ArrayList) CollectionsKt.plus(zeros, digitList);
        hourTens.setText(String.valueOf(((Number) padded.get(0)).intValue()));
        hourOnes.setText(String.valueOf(((Number) padded.get(1)).intValue()));
        minuteTens.setText(String.valueOf(((Number) padded.get(2)).intValue()));
        minuteOnes.setText(String.valueOf(((Number) padded.get(3)).intValue()));
        secondTens.setText(String.valueOf(((Number) padded.get(4)).intValue()));
        secondOnes.setText(String.valueOf(((Number) padded.get(5)).intValue()));
    }

    public DurationDialog(Context context) {
        super(context);
    }
}
