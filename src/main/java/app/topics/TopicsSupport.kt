/*
 * Adapts the platform Topics API to coroutines and futures. AdServicesInfo reports the extension
 * level, and TopicsManagerImpl turns the callback-style TopicsManager.getTopics into a suspending
 * call. FetchTopicsBlock runs that call through a provider's manager. TopicsFutures exposes a
 * Deferred to Java callers as a ListenableFuture, mirroring its value, error or cancellation into
 * the future and passing cancellation back from the future.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.adservices.topics.GetTopicsResponse
import android.os.Build
import android.os.ext.SdkExtensions
import android.os.OutcomeReceiver
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The AdServices extension version of the device (0 below API 30). */
object AdServicesInfo {
    /**
     * SdkExtensions exists only from API 30, so older devices get 0 without calling it.
     */
    fun adServicesVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) else 0
}

/** A topics request: the calling ads SDK and whether to record the observation. */
class GetTopicsRequest(val adsSdkName: String = "", val shouldRecordObservation: Boolean = true)

/** Reads the device's ad topics. */
abstract class TopicsClient {
    abstract suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse
}

/** TopicsClient over the platform TopicsManager; mode 0 for extension 4, 1 for 5 and later. */
class TopicsManagerImpl(private val manager: TopicsManager, val mode: Int) : TopicsClient() {
    override suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse =
        suspendCancellableCoroutine { continuation ->
            val builder = android.adservices.topics.GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName)
            // Set only in mode 1; in mode 0 request.shouldRecordObservation is ignored and the
            // platform default applies.
            if (mode == 1) {
                builder.setShouldRecordObservation(request.shouldRecordObservation)
            }
            // Runnable::run as the executor runs the callback directly on whatever thread the
            // manager delivers it on, and the continuation resumes there.
            manager.getTopics(builder.build(), Runnable::run, object : OutcomeReceiver<GetTopicsResponse, Exception> {
                override fun onResult(result: GetTopicsResponse) = continuation.resume(result)
                override fun onError(error: Exception) = continuation.resumeWithException(error)
            })
        }
}

/** The coroutine of TopicsProvider.fetchTopics. */
class FetchTopicsBlock(
    private val provider: TopicsProvider,
    private val request: GetTopicsRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> GetTopicsResponse {
    override suspend fun invoke(scope: CoroutineScope): GetTopicsResponse = provider.manager.getTopics(request)
}

object TopicsFutures {
    /** The deferred result as a ListenableFuture (cancelling the future cancels the work). */
    @JvmStatic
    fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture { completer ->
            deferred.invokeOnCompletion { cause ->
                when {
                    // Checked first because a cancelled Deferred also reports a non-null cause.
                    // Only with a null cause has it completed normally, so the getCompleted call
                    // in the last branch cannot throw.
                    cause is kotlinx.coroutines.CancellationException -> completer.setCancelled()
                    cause != null -> completer.setException(cause)
                    else -> @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class) completer.set(deferred.getCompleted())
                }
            }
            completer.addCancellationListener({ deferred.cancel() }, Runnable::run)
            "Deferred.asListenableFuture"
        }
}
