/*
 * Declares a bodiless settings type implementing CameraSettingsProvider, handed out by
 * getTouchListener.
 */
package camera

import controls.CameraSettingsProvider

class CameraSettings : CameraSettingsProvider
