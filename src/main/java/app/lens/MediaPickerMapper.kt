/*
 * Pulls the media picker out of a selection event by casting. The event must be a
 * ValueSelectionEvent holding a LensProvider whose config is a MediaPickerControl.
 */
package app.lens

import app.lens.xn5

class MediaPickerMapper : xn5<SelectionEvent, MediaPickerEntity> {
  override fun a(event: SelectionEvent): MediaPickerEntity {
    val controlEvent = (event as ValueSelectionEvent).value as LensProvider
    return (controlEvent.provideConfig() as MediaPickerControl).picker
  }

  companion object {
    @JvmField
    val INSTANCE = MediaPickerMapper()
  }
}
