/*
 * Builds a new InteractiveSession on each execute call from the current remote interactive player
 * settings, and injects the given view and deserializer providers into the builder.
 */
package com.zenbelor.core.recorder.telriren.interactive

import com.zenbelor.core.usecase.telriren.TelriRenECSClientUseCase
import com.microsoft.camera.interactive.playback.session.InteractiveSession
import deserializer.DeserializerProvider
import viewprovider.InteractiveViewProvider

class ProvideInteractiveSessionImpl(
    private val interactiveViewProvider: InteractiveViewProvider,
    private val deserializerProvider: DeserializerProvider
): InteractiveSessionProvider {
    override fun execute(): InteractiveSession {
        val settings = TelriRenECSClientUseCase.getSettings()
        val playerSetting = settings?.interactivePlayerSetting

        return InteractiveSession.build {
            // If the settings or the player setting are missing, the session is disabled and the
            // URL template is null.
            setEnabled(playerSetting?.enabled ?: false)
            setUrlTemplate(playerSetting?.urlTemplate)
            setInteractiveViewProvider(interactiveViewProvider)
            setDeserializerProvider(deserializerProvider)
        }
    }
}
