/*
 * Each static method forwards its arguments to one platform call on a builder, a RecyclerView or a
 * new PerformancePoint, and none checks the SDK level itself.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Static wrappers around platform APIs added in newer SDK levels.
 */
public abstract class MediaCompat {

    public static void setCapturePolicyAllowed(AudioAttributes.Builder b) {
        // ALLOW_CAPTURE_BY_ALL lets other apps capture audio played with these attributes.
        b.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        // A fixed performance point of 1280 by 720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(
                1280, 720,
                60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder b, boolean audio) {
        b.setOffloadedPlayback(audio);
    }

    public static void saveStyleableAttributes(
            RecyclerView view,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray array,
            int defStyleAttr) {
        // The last argument is defStyleRes, passed as 0.
        view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
    }

    /**
     * Has an empty body.
     */
    public static void noOp() {}
}
