/*
 * Runs as a coroutine body that turns a picked audio URI into a stored ringtone. invokeSuspend
 * first keeps a read grant on the URI, then queries the content resolver for one row and takes a
 * name from it, falling back to a localized text when no name is found. The named RingtoneEntity
 * is handed to a separately launched RingtoneInsertJob on the IO dispatcher in the view model's
 * scope, so this job returns Unit without waiting for the insert.
 */
package app.alarm;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;
import com.callanix.alarm.timer.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import ringtone.RingtoneEntity;
import kotlin.text.StringsKt;

/**
 * Takes read permission on an audio URI, reads its name and launches a
 * {@link RingtoneInsertJob} with the resulting ringtone.
 */
public final class ReadRingtoneNameJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingtoneViewModel ringtoneViewModel;
    public final Uri uri;
    public final Context context;

    public ReadRingtoneNameJob(RingtoneViewModel ringtoneViewModel, Uri uri, Context context, Continuation completion) {
        super(2, completion);
        this.ringtoneViewModel = ringtoneViewModel;
        this.uri = uri;
        this.context = context;
    }

    /**
     * Builds a fresh job for the given continuation, runs its body at once and returns Unit,
     * whatever the body yields.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        ReadRingtoneNameJob job = (ReadRingtoneNameJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    /**
     * The incoming value is ignored; the copy carries the same view model, URI and context.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        Uri uri = this.uri;
        Context context = this.context;
        return new ReadRingtoneNameJob(ringtoneViewModel, uri, context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the job was resumed with a failure.
        ResultKt.throwOnFailure(result);
        RingtoneViewModel ringtoneViewModel = this.ringtoneViewModel;
        ContentResolver contentResolver = ringtoneViewModel.appContext.getContentResolver();
        Uri uri = this.uri;
        // Asks for read access, and the grant is kept across restarts so the URI stays
        // readable later.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        // Prefer the title column, otherwise the display name without its extension.
        String ringtoneName;
        if (cursor != null) {
            try {
                // Only the first row is read; an empty cursor leaves the name null.
                if (cursor.moveToFirst()) {
                    int titleIndex = cursor.getColumnIndex("title");
                    if (titleIndex != -1) {
                        ringtoneName = cursor.getString(titleIndex);
                    } else {
                        int displayNameIndex = cursor.getColumnIndex("_display_name");
                        if (displayNameIndex != -1) {
                            ringtoneName = cursor.getString(displayNameIndex);
                            // Strips the text after the last dot: "song.mp3" gives lastDotIndex 4
                            // and becomes "song", while ".mp3" (dot at 0) and "song" (no dot, -1)
                            // stay unchanged.
                            int endIndex = StringsKt.getLastIndex(ringtoneName);
                            int lastDotIndex = ringtoneName.lastIndexOf(".", endIndex);
                            if (lastDotIndex > 0) {
                                ringtoneName = ringtoneName.substring(0, lastDotIndex);
                            }
                        } else {
                            ringtoneName = null;
                        }
                    }
                } else {
                    ringtoneName = null;
                }
            } catch (Throwable e) {
                // On any error the cursor is closed with that exception attached and the error
                // propagates, so no ringtone is inserted.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
        } else {
            ringtoneName = null;
        }
        // The normal path closes the cursor here, after the name has been read.
        CloseableKt.closeFinally(cursor, null);

        if (ringtoneName == null) {
            ringtoneName = context.getString(R.string.media_not_found);
        }

        String uriString = uri.toString();
        RingtoneEntity ringtone = new RingtoneEntity(0, ringtoneName, uriString);
        // Launched rather than awaited, so the insert runs in the view model scope independently
        // of this job's completion.
        BuildersKt.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RingtoneInsertJob(ringtoneViewModel, ringtone, null));
        return Unit.INSTANCE;
    }
}
