/*
 * Builds a topics client only when the device reports an AdServices extension version of 4 or
 * higher, and turns each topics fetch into a ListenableFuture. create picks a TopicsManagerImpl
 * mode from that version and wraps the result in a provider. fetchTopics starts a coroutine on the
 * main dispatcher that runs FetchTopicsBlock with this provider and the request.
 */
package app.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TopicsProvider {

    /**
     * Returns null below Android R, because the version then counts as 0, and also when the
     * version is under 4. For example, version 5 or 6 gives mode 1, version 4 gives mode 0, and
     * version 3 gives null.
     */
    public static final TopicsProvider create(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        AdServicesInfo adServicesInfo = AdServicesInfo.INSTANCE;
        TopicsManagerImpl delegate = null;
        // The AdServices extension version selects the implementation mode
        if ((sdkInt >= Build.VERSION_CODES.R ? adServicesInfo.adServicesVersion() : 0) >= 5) {
            TopicsManager systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            delegate = new TopicsManagerImpl(systemService, 1);
        } else if ((sdkInt >= Build.VERSION_CODES.R ? adServicesInfo.adServicesVersion() : 0) == 4) {
            TopicsManager systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            delegate = new TopicsManagerImpl(systemService, 0);
        }
        if (delegate != null) {
            return new TopicsProvider(delegate);
        }
        return null;
    }

    public final TopicsClient manager;

    public TopicsProvider(TopicsClient manager) {
        this.manager = manager;
    }

    /**
     * Each call builds a fresh CoroutineScope, so no scope is shared between fetches. The request
     * must be non-null, or the check throws before anything is launched.
     */
    public ListenableFuture fetchTopics(GetTopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return TopicsFutures.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTopicsBlock(this, request, null)));
    }
}
