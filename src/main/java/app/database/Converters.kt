/*
 * Converts nullable dates and image URLs to and from storable primitives, and turns integer and
 * string lists into comma-joined strings and back. A null input yields null, and each pair of
 * functions is meant to round-trip.
 */
package app.database

import com.zenbelor.model.ZenbelorImageUrl
import java.util.Date

class Converters {
    fun timestampToDate(epochMillis: Long?) = epochMillis?.let { Date(it) }

    fun dateToTimestamp(date: Date?): Long? = date?.time

    fun toZenbelorImageUrl(imageUrl: String?): ZenbelorImageUrl? = imageUrl?.let(::ZenbelorImageUrl)

    fun imageUrlToString(imageUrl: ZenbelorImageUrl?): String? = imageUrl?.imageUrl

    fun joinIntList(list: List<Int>): String {
        return list.joinToString(",")
    }

    fun parseIntList(value: String): List<Int> {
        // An empty string is handled on its own because splitting it gives one empty element,
        // which toInt would reject; "1,2" parses to [1, 2], and any non-numeric element throws.
        return if (value.isEmpty()) emptyList() else value.split(",").map { it.toInt() }
    }

    fun joinStringList(list: List<String>): String {
        return list.joinToString(",")
    }

    fun splitStringList(value: String): List<String> {
        return if (value.isEmpty()) emptyList() else value.split(",")
    }

    companion object
}
