/*
 * Maps a Boolean to a single Boolean result. When the input is true, the result is the first value
 * of the collections explorer entry-point flag read from the given storage; otherwise the result
 * is false.
 */
package app.lens

import com.belrorix.camerakit.internal.ne4

class LensExplorerEntryMapper<T, R>(
    layoutConfiguration: LayoutConfiguration2,
    policy: ResultMapperContract,
    parent: CameraControllerBase,
    owner: LensEventListener2,
    rotationFlag: Observable2<*>,
    captureFlag: Observable2<*>,
    enabled: Boolean,
    intervalSignal: SingleResult<*>,
    val component: Storage,
    entryHandler: ExplorerEntryHandler
) : ValueMapper<Any, Any> {

    override fun apply(o: Any): Any {
        // The input must be a Boolean, or the cast throws ClassCastException.
        val lensCollectionsExplorerEnabled = o as Boolean
        return if (lensCollectionsExplorerEnabled) {
            val feature = ne4.LENS_COLLECTIONS_EXPLORER_ENTRY_POINT_ENABLED
            // If the flag stream ends without a value, the flag's own default is used.
            featureStore(component)
                .observeBoolean(feature)
                .cast(Boolean::class.javaObjectType)
                .first(feature.h().a as Boolean)
        } else {
            SingleResult.just(false)
        }
    }
}
