package app.alarm;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;
import app.dispatch.CoroutineBuilders;
import app.dispatch.DispatcherProvider;
import app.dispatch.DispatcherSet;
import binding.BindingAdapters;
import coroutines.Continuation;
import functions.Function2;
import io.Closeables;
import lambdas.SuspendLambdaBase;
import lang.Unit;
import ringtone.RingtoneEntity;
import text.StringUtils;

/**
 * Takes read permission on an audio URI, reads its name and launches a
 * {@link RingtoneInsertJob} with the resulting ringtone.
 */
public final class ReadRingtoneNameJob extends SuspendLambdaBase implements Function2 {
    public final RingtoneViewModel ringtoneViewModel;
    public final Uri uri;
    public final Context context;

    public ReadRingtoneNameJob(RingtoneViewModel ringtoneViewModel, Uri uri, Context context, Continuation completion) {
        this.ringtoneViewModel = ringtoneViewModel;
        this.uri = uri;
        this.context = context;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        ReadRingtoneNameJob job = (ReadRingtoneNameJob) create((Continuation) completion, dispatcherProvider);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        Uri uri = this.uri;
        Context context = this.context;
        return new ReadRingtoneNameJob(ringtoneViewModel, uri, context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        RingtoneViewModel ringtoneViewModel = this.ringtoneViewModel;
        ContentResolver contentResolver = ringtoneViewModel.appContext.getContentResolver();
        Uri uri = this.uri;
        // Flag 1 asks for read access, and the grant is kept across restarts so the URI stays
        // readable later.
        contentResolver.takePersistableUriPermission(uri, 1);
        // The query may return null, and then the name falls back below.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        // Prefer the title column, otherwise the display name without its extension.
        String ringtoneName;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int titleIndex = cursor.getColumnIndex("title");
                    if (titleIndex != -1) {
                        ringtoneName = cursor.getString(titleIndex);
                    } else {
                        int displayNameIndex = cursor.getColumnIndex("_display_name");
                        if (displayNameIndex != -1) {
                            ringtoneName = cursor.getString(displayNameIndex);
                            // endIndex is the last index, so the whole name is searched for its
                            // final dot.
                            int endIndex = (6 & 2) != 0 ? StringUtils.lastIndex(ringtoneName) : 0;
                            int lastDotIndex = ringtoneName.lastIndexOf(".", endIndex);
                            // A dot at index 0 is kept, so ".mp3" stays whole. "alarm.tone.mp3"
                            // becomes "alarm.tone".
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
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(cursor, e);
                }
            }
        } else {
            ringtoneName = null;
        }
        // Closes the cursor on the normal path.
        Closeables.closeFinally(cursor, null);

        // Reached when there is no cursor or row, when neither column exists, or when the title
        // read back is null.
        if (ringtoneName == null) {
            ringtoneName = context.getString(R.string.media_not_found);
        }

        String uriString = uri.toString();
        RingtoneEntity ringtone = new RingtoneEntity(0, ringtoneName, uriString);
        // The insert runs in the view model's scope on the background dispatcher; this job does
        // not wait for it.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), DispatcherSet.background, 0, new RingtoneInsertJob(ringtoneViewModel, ringtone, null), 2);
        return Unit.INSTANCE;
    }
}
