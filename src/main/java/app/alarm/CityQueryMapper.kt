/*
 * Suspending function from a query string to a list that runs the search on the Default
 * dispatcher. The result is whatever SearchCitiesJob's invokeSuspend returns, cast to a list
 * without a check.
 */
package app.alarm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps a search query to the matching cities (SearchCitiesJob) off the main thread.
 */
class CityQueryMapper(private val viewModel: CityViewModel) : suspend (String) -> List<Any?> {
    constructor(viewModel: CityViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(query: String): List<Any?> = withContext(Dispatchers.Default) {
        @Suppress("UNCHECKED_CAST")
        SearchCitiesJob(query, viewModel, null).invokeSuspend(Unit) as List<Any?>
    }
}
