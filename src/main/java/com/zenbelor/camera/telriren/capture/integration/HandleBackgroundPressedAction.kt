/*
 * Handles a press on the background button as a suspend job that works through the view model in a
 * fixed order. It fills the background row with placeholders and sets the button's icon, then
 * builds drawer contents from the current create-mode state and capture type. It then opens the
 * drawer and records a backdrop effect event.
 */
package com.zenbelor.camera.telriren.capture.integration

import backdrop.Background
import com.zenbelor.camera.telriren.capture.integration.delegates.CreateModeFeature
import com.zenbelor.camera.telriren.capture.layout.buttons.BackgroundButton
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import com.zenbelor.camera.telriren.common.telemetry.properties.SourceContext
import drawer.DrawerContent
import drawerdata.BoardsRequest
import drawerdata.CreateModeBackground
import kotlinx.coroutines.CoroutineScope

internal class HandleBackgroundPressedAction(
  private val viewModel: CaptureViewModel,
  private val backgroundButton: BackgroundButton,
  private val sourceContext: SourceContext
): suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    (0 until 10).map {
      CreateModeBackground.Placeholder
    }.also {
      viewModel.setBackgroundButtons(it)
    }

    // If the button has no content, null is passed on as the icon.
    backgroundButton.content?.icon.also {
      viewModel.setBackgroundIcon(it)
    }

    // Both state values are read at the time of the press, so the drawer reflects the state as of
    // this call.
    val drawerContent = viewModel.viewState.value.createMode.let { createModeModel ->
      viewModel.captureTypeState.value.let { captureTypeState ->
        CreateModeFeature.getBackgrounds(backgroundButton, createModeModel, captureTypeState)
      }
    }.let { result ->
      DrawerContent.Items(
        BoardsRequest.Loaded(result, Background::class)
      )
    }

    viewModel.showDrawer(drawerContent)
    // Tracking runs only after showDrawer has returned.
    viewModel.trackEffect(EffectType.CREATE_MODE_BACKDROP, sourceContext)
  }
}
