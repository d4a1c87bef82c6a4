/*
 * Turns a lens provider request into a stream of UI events. Hide requests, and show requests when
 * external images are unsupported, yield one event. Otherwise the media picker's photo or video
 * result stream is mapped to events and started with a show or hide event. It is merged with a
 * stream built from the response source, which is tapped so each item reaches the photo or video
 * sink action.
 */
package app.lens

import com.belrorix.camerakit.internal.MediaType4
import com.belrorix.camerakit.internal.PhotoSinkAction
import com.belrorix.camerakit.internal.VideoSinkAction

internal class MediaPickerRequestMapper(
    private val controller: LensRequestMapper,
    private val config: FilterInfo,
    private val overrides: Map<*, *>
) : ValueMapper<LensProvider4, EventStream<*>> {

    override fun apply(request: LensProvider4): EventStream<*> {
        val event = when (request) {
            is Trigger,
            is ShowState -> if (config.supportsExternalImage) {
                // An empty overrides map starts the results stream with HideLensEvent; any entries
                // start it with ShowState2.
                val mode = when (overrides.isEmpty()) {
                    true -> HideLensEvent(request.provideComponent())
                    else -> ShowState2(request.provideComponent())
                }
                // The request's config must be a MediaPicker, or this cast throws
                // ClassCastException.
                val config1 = (request.provideConfig() as MediaPicker).mode
                val (delayedEvents, activity) = when (config1) {
                    MediaType4.PHOTO -> {
                        // The sink action is passed as the first callback of doOnEach, and empty
                        // callbacks fill the other three places.
                        val trigger = controller.responseSource.doOnEach(
                            ConsumerAdapter(PhotoSinkAction(controller.networkClient.mediaSources.photoSink)),
                            EmptyCallbacks.EMPTY_CONSUMER,
                            EmptyCallbacks.EMPTY_ACTION,
                            EmptyCallbacks.EMPTY_ACTION
                        )
                        controller.networkClient.mediaSources
                            .photoResults
                            .value
                            .map(ErrorThrowingMapper(request))
                            .startWith(mode) to TriggerStreams.asEvents(trigger)
                    }
                    MediaType4.VIDEO -> {
                        val trigger = controller.responseSource.doOnEach(
                            ConsumerAdapter(VideoSinkAction(controller.networkClient.mediaSources.videoSink)),
                            EmptyCallbacks.EMPTY_CONSUMER,
                            EmptyCallbacks.EMPTY_ACTION,
                            EmptyCallbacks.EMPTY_ACTION
                        )
                        controller.networkClient.mediaSources
                            .videoResults
                            .value
                            .map(VideoResultMapper(request))
                            .startWith(mode) to TriggerStreams.asEvents(trigger)
                    }
                    else -> error("Unexpected mode $config1")
                }

                // Returning here emits the merged stream instead of the single event wrapped at
                // the end.
                return EventStream.merge(delayedEvents, activity)
            } else {
                ShowState2(request.provideComponent())
            }
            is HideRequest -> HideLensEvent(request.provideComponent())
            else -> throw NoWhenBranchMatchedException()
        }
        return EventStream.just(event)
    }
}
