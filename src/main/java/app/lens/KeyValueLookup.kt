/*
 * Looks up bytes in an incoming string-keyed map and returns an observable of the stored bytes, of
 * nothing, or of the configuration key's default bytes.
 */
package app.lens

import com.belrorix.camerakit.internal.DynamicConfiguration

class KeyValueLookup<T, R>(
    @JvmField val key: String?,
    @JvmField val defaultKey: DynamicConfiguration,
    @JvmField val fallback: BaseLensComponent3,
) : Mapper<Any?, Any> {

    override fun apply(t: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val keyValues = t as Map<String, *>
        // An explicit key wins; when key is null, the entry named by defaultKey.name is read.
        return keyValues[key ?: defaultKey.name]
            ?.let { value ->
                try {
                    // A present value of any other type becomes an IllegalStateException that
                    // carries the cast failure.
                    value as ByteArray
                } catch (e: ClassCastException) {
                    throw IllegalStateException(
                        "Unexpected type for value [$value] of expected type [${ByteArray::class}]",
                        e
                    )
                }
            }
            .let { value ->
                when (value) {
                    // No stored value: either emit nothing or fall back to the key's default
                    null -> {
                        // A missing or null entry emits nothing for EmptyEffect2 and the key's
                        // default bytes for EmptyOverlayState.
                        when (fallback) {
                            EmptyEffect2 -> EmptyObservable.INSTANCE
                            EmptyOverlayState -> Observable.just(defaultKey.delegate.defaultValue as ByteArray)
                        }
                    }

                    else -> {
                        value.toString()
                        defaultKey.toString()
                        Observable.just(value)
                    }
                }
            }
    }

}
