/*
 * Builds a TelriRenSession for one recording. A telemetry client is made first. The session is
 * then created from the store, with its capture and playback configurations filled in by the two
 * prepare helpers, plus the logger, the telemetry client and, for next-gen, a session state. The
 * feature flags given to createSession go straight through to those helpers. Once the session
 * exists, its segment controller gets a SegmentHandler bound to that controller's own handler id.
 */
package com.zenbelor.core.recorder.telriren

import com.zenbelor.camera.telriren.common.segment.SegmentController
import com.zenbelor.camera.telriren.common.telemetry.TelemetryClient
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEvent
import com.zenbelor.camera.telriren.persistence.store.TelriRenStore
import com.zenbelor.camera.telriren.session.TelriRenSession
import com.zenbelor.core.recorder.telriren.capture.PrepareCaptureSession
import com.zenbelor.core.recorder.telriren.playback.PlaybackSession
import com.zenbelor.core.usecase.telriren.TelriRenECSClientUseCase
import com.microsoft.camera.ecs.ECSResult
import com.microsoft.camera.ecs.TelriRenECSSettings
import deserialization.GsonDeserializerProvider
import segmenthandling.SegmentHandler
import sessionstate.SessionState
import logging.TelriRenLogger
import telemetryprovider.TelemetryClientProvider

internal class GetTelriRenSessionImpl(
    private val telemetryClientProvider: TelemetryClientProvider,
    private val preparePlaybackSession: PlaybackSession,
    private val prepareCaptureSession: PrepareCaptureSession,
    private val telriRenLogger: TelriRenLogger,
    private val gsonDeserializerProvider: GsonDeserializerProvider
): GetTelriRenSession {

    private fun createTelemetryClient(sessionId: String?, allowNextGen: Boolean): TelemetryClient {
        val openLensTelemetryClient = telemetryClientProvider.createClient(sessionId)
        // The Initialized event gets the ECS telemetry properties only when the last ECS result is
        // a Successful one. Any other result, or none, leaves the event without them.
        val initialized = TelemetryEvent.Initialized()
        (TelriRenECSClientUseCase.getLastResult() as? ECSResult.Successful<TelriRenECSSettings>)?.result?.let { settings ->
            initialized.addProperties(settings.telemetryProperties)
        }
        openLensTelemetryClient.addOnInitializedTelemetryEvent(initialized)
        // Records the same allowNextGen value that also decides, in createSession, whether a
        // next-gen session state is set.
        openLensTelemetryClient.setIsNGEEnableFlag(allowNextGen)
        return openLensTelemetryClient
    }

    private fun createSegmentHandler(segmentController: SegmentController) =
        SegmentHandler(segmentController, segmentController.handlerId)

    override fun createSession(
        telriRenStore: TelriRenStore,
        sessionId: String?,
        topicLengthMilliseconds: Long,
        allowNextGen: Boolean,
        allowBingStickers: Boolean,
        allowEssentials: Boolean,
        allowExpressions: Boolean,
        allowStickyNotes: Boolean,
        topicTitle: String?,
        topicText: String?,
        displayName: () -> String,
        allowNextGenGif: Boolean,
        allowBingContentCard: Boolean,
        delegatePhotoEdit: Boolean,
        allowCaptureMute: Boolean,
        allowPlaybackMute: Boolean
    ): TelriRenSession {
        // Built before the session so that this same client can be handed to the builder below.
        val openLensTelemetryClient = createTelemetryClient(sessionId, allowNextGen)
        val telriRenSession = TelriRenSession.create(telriRenStore) {
                setCaptureConfiguration {
                    // Arguments are positional. The capture helper also takes sticky notes, topic
                    // title and text, display name, photo-edit delegation and capture mute, none
                    // of which the playback helper receives.
                    prepareCaptureSession.prepare(
                        this,
                        topicLengthMilliseconds,
                        allowNextGen,
                        allowBingStickers,
                        allowEssentials,
                        allowExpressions,
                        allowStickyNotes,
                        topicTitle,
                        topicText,
                        displayName,
                        allowNextGenGif,
                        allowBingContentCard,
                        delegatePhotoEdit,
                        allowCaptureMute
                    )
                }
                setPlaybackConfiguration {
                    // Here allowNextGenGif comes before allowExpressions, unlike in the capture
                    // call, so any change must follow this helper's own parameter order.
                    preparePlaybackSession.prepare(
                        this,
                        topicLengthMilliseconds,
                        allowNextGen,
                        allowBingStickers,
                        allowEssentials,
                        allowNextGenGif,
                        allowExpressions,
                        allowBingContentCard,
                        allowPlaybackMute
                    )
                }
                setTelriRenLogger(telriRenLogger)
                setTelemetryClient(openLensTelemetryClient)

                // Next-gen sessions need the deserializer provider
                if (allowNextGen) {
                    setSessionState(SessionState.NextGen(gsonDeserializerProvider))
                }
            }
        // The handler can only be attached after create returns, since it needs the session's
        // segment controller and that controller's handlerId.
        telriRenSession.segmentController.setHandler(createSegmentHandler(telriRenSession.segmentController))
        return telriRenSession
    }

}
