/*
 * Plays a looping alarm sound with optional repeating vibration, and a separate looping preview
 * sound, through the alarm audio usage. Both play and playPreview stop both players first, so at
 * most one of them sounds at a time, and every method except getResourceUri is synchronized on the
 * instance. The last volume, vibration settings and resolved sound URI are kept in fields, so
 * resumeAlarm can restart the same alarm by passing nulls. stopAlarm ends both the sound and the
 * vibration.
 */
package app.alarm

import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import com.callanix.alarm.timer.BuildConfig
import com.callanix.alarm.timer.R

class AlarmSoundPlayer(private val context: Context) {
    private var alarmPlayer: MediaPlayer? = null
    private var previewPlayer: MediaPlayer? = null
    /**
     * Set only when a sound is actually started; resumeAlarm replays whatever it holds.
     */
    private var alarmUri: Uri? = null

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Highest index of the alarm stream, used to scale volumePercent into a stream volume.
     */
    private val maxVolume =
        audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

    /**
     * Defaults until a play call supplies values; the vibration pattern waits 0 ms, vibrates 1000
     * ms, pauses 500 ms, then vibrates 1000 ms.
     */
    private var volumePercent: Int = 100
    private var vibrateEnabled: Boolean = true
    private var vibratePattern: LongArray = longArrayOf(0, 1000, 500, 1000)

    /**
     * Builds an android.resource URI that names the raw resource by its numeric id under this
     * app's package, a form that MediaPlayer.setDataSource(context, uri) can open.
     */
    fun getResourceUri(resId: Int): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.getPackageName())
            .path(resId.toString())
            .build()
    }


    @Synchronized
    fun play(
        uri: Uri?,
        volumePercent: Int?,
        enableVibrate: Boolean?,
        vibratePattern: LongArray?
    ) {
        // Stopping both players first releases any earlier MediaPlayer and cancels vibration, so
        // repeated play calls never leave an older player running.
        stopPreview()
        stopAlarm()

        // A null argument keeps the previous setting, which is how resumeAlarm replays with the
        // last volume and vibration.
        this.volumePercent = volumePercent ?: this.volumePercent
        this.vibrateEnabled = enableVibrate ?: this.vibrateEnabled
        this.vibratePattern = vibratePattern ?: this.vibratePattern

        // On a null uri, toString() gives "null", so null does not match here and falls through to
        // the default sound below.
        if (uri.toString() != "Silent") {
            // Start sound playback
            audioManager.mode = AudioManager.MODE_RINGTONE
            // The result is truncated to an int: volumePercent 50 with a maximum of 7 gives 0.5 ×
            // 7 = 3.5, which becomes 3.
            val systemVolume =
                ((this.volumePercent / 100.0) * maxVolume.toDouble()).toInt()
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, systemVolume, 0)

            alarmUri = when {
                uri == null || uri == Uri.EMPTY || uri.toString() == "Default" -> getResourceUri(
                    R.raw.default_alarm
                )

                else -> uri
            }

            if (alarmUri == Uri.EMPTY) {
                alarmUri = getResourceUri(R.raw.default_alarm)
            }
            val alarmUriString = alarmUri.toString()
            if (BuildConfig.DEBUG) {

                println("Playing sound for alarm uri3: $alarmUriString")
            }

            // If the source fails to open or prepare, the error is swallowed, the player is
            // released and alarmPlayer stays null. Vibration still starts.
            val player = MediaPlayer()
            try {
                alarmPlayer = player.apply {
                    setDataSource(context, alarmUri!!)
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    setOnCompletionListener(PlaybackCompleteListener())
                    // Looping keeps the sound going until stopAlarm or another play call releases
                    // the player.
                    isLooping = true
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                player.release()
                val message = e.message
                if (BuildConfig.DEBUG) {
                    println("playAlarmSound: $message")
                }
            }
        }

        // Vibrate if enabled
        if (this.vibrateEnabled) {
            val vibrator =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Repeat index 0 restarts the pattern from its first element, so the vibration lasts
            // until vibrator.cancel() in stopAlarm.
            vibrator.vibrate(
                this.vibratePattern,
                0, // Vibrate indefinitely
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
        }
    }


    /**
     * Always plays the bundled preview resource. It stops the alarm first, which also cancels any
     * vibration, so a preview never overlaps a ringing alarm.
     */
    @Synchronized
    fun playPreview() {
        stopAlarm()
        stopPreview()

        val previewUri = getResourceUri(R.raw.default_preview)
        val uriString = previewUri.toString()

        if (BuildConfig.DEBUG) {

            println("Playing sound for alarm uri preview: $uriString")
        }

        ignoringErrors {
            previewPlayer = MediaPlayer().apply {
                setDataSource(context, previewUri)
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                setOnCompletionListener(PlaybackCompleteListener())
                isLooping = true
                prepare()
                start()
            }
        }
    }

    @Synchronized
    fun stopAlarm() {
        // Stops the player before releasing it and then clears the field, so a second stopAlarm
        // finds no player to touch.
        ignoringErrors {
            alarmPlayer?.stop()
            alarmPlayer?.release()
            alarmPlayer = null
        }
        // Vibration is cancelled even when no player exists, so this also ends a vibration-only
        // alarm whose sound was skipped.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
    }

    @Synchronized
    fun stopPreview() {
        ignoringErrors {
            previewPlayer?.stop()
            previewPlayer?.release()
            previewPlayer = null
        }
    }


    // Plays the last alarm sound again with the last volume and vibration (after a timer's ring
    // interrupted it)
    @Synchronized
    fun resumeAlarm() {
        // Passes the saved URI with null settings to reuse the last volume, vibration flag and
        // pattern. If no alarm has played yet, alarmUri is null and play falls back to the default
        // sound.
        play(alarmUri, null, null, null)
    }
}
