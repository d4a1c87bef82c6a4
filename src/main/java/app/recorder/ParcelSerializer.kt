/*
 * Serializes nothing: reading always yields null and writing leaves the parcel untouched.
 */
package app.recorder

import android.os.Parcel

object ParcelSerializer {
    fun readFromParcel(parcel: Parcel): Any? = null
    
    fun writeToParcel(value: Any?, parcel: Parcel, flags: Int) {
        // Nothing to write.
    }
}
