/*
 * MediaPlayer completion listener that does nothing when playback ends.
 */
package app.alarm;

import android.media.MediaPlayer;

public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
