/*
 * Holds an optional interactive-cards string for a video and carries it through Gson parsing,
 * Android parcels and Java serialization. The Gson deserializer reads the string from JSON, and
 * the Parcelable creator reads back the single string that writeToParcel writes, so both sides
 * must keep the same order.
 */
package com.zenbelor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Serializable
import java.lang.reflect.Type

class VideoMetadata(val interactiveCards: String? = null) : Parcelable,
    Serializable {
    companion object {
        /**
         * JSON key the Deserializer reads the cards string from.
         */
        private const val INTERACTIVE_CARDS = "interactive_cards"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoMetadata> = Creator()
    }

    class Deserializer : JsonDeserializer<VideoMetadata> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): VideoMetadata {

            return try {
                // Non-object JSON gives a null object here, so the result is a VideoMetadata with
                // null cards. A missing key gives the same result.
                val jsonObj = json as? JsonObject
                VideoMetadata(
                    jsonObj?.get(INTERACTIVE_CARDS)?.asString,
                )
            } catch (e: Exception) { // failsafe to return blank object
                // Reached when asString cannot convert the value to a string, so bad JSON never
                // aborts the parse.
                VideoMetadata()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This is the only value written, and a null is kept as null when createFromParcel reads
        // it back with readString.
        out.writeString(interactiveCards)
    }

    class Creator : Parcelable.Creator<VideoMetadata> {
        override fun createFromParcel(parcel: Parcel): VideoMetadata {
            return VideoMetadata(parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
