/*
 * Turns an array of request/response pairs into a map from request to response. For each request
 * id, it releases the subscribed handles other than the response itself.
 */
package app.lens

import com.belrorix.camerakit.internal.wq8

class ResourceResultMapper<T, R>(
    val subscriptionsByKey: Map<Any?, Any?>
) : ValueMapper<Any, Any> {

    override fun apply(o: Any): Any {
        val results = o as Array<*>
        // LinkedHashMap keeps the array's order, and a repeated request keeps its last response.
        val destination: MutableMap<FilterRequest, Response2> = LinkedHashMap()

        for (local in results) {
            val pair = local as wq8<*, *>
            val filterRequest = pair.l as FilterRequest
            val checkerStatus = pair.m as Response2

            // An id with no subscriptions releases nothing, but its pair is still added.
            val subscriptions = subscriptionsByKey[filterRequest.id.value] as Set<*>?
            if (subscriptions != null) {
                // Release every other handle registered for this key.
                for (handle in subscriptions as Iterable<ResourceHandle>) {
                    // Compared with equals, so a handle equal to the response stays held.
                    if (handle != checkerStatus) {
                        handle.release()
                    }
                }
            }

            destination[filterRequest] = checkerStatus
        }

        return destination
    }
}
