/*
 * Holds an optional CamcorderProfile as an immutable value; null means none.
 */
package camera

import android.media.CamcorderProfile

data class CameraConfig(val camcorderProfile: CamcorderProfile?)
