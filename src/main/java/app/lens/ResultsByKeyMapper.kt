package app.lens

/**
 * Maps the combined results to a single response per request. For every result, the pending
 * subscriptions registered for the same request key, other than the received response, are cancelled.
 *
 * @param pendingByKey - pending subscriptions grouped by request key.
 */
internal class ResultsByKeyMapper<T, R>(
    private val pendingByKey: Map<String, Set<ResourceSubscription>>
) : Mapper<Array<Any>, Map<FilterRequest, Response2>> {
    override fun apply(requestResultsPairs: Array<Any>): Map<FilterRequest, Response2> {
        return requestResultsPairs
            .fold(mutableMapOf<FilterRequest, Response2>()) { collector, result ->
                @Suppress("UNCHECKED_CAST")
                val requestResultsPair = result as Pair<FilterRequest, Response2>
                // Every other pending subscription with the same filter id is cancelled; the
                // received response is left untouched.
                pendingByKey[requestResultsPair.first.filter.id]?.forEach { pending ->
                    if (pending != requestResultsPair.second) pending.cancel()
                }
                // A later pair with an equal FilterRequest overwrites the earlier entry.
                collector[requestResultsPair.first] = requestResultsPair.second
                collector
            }
    }
}
