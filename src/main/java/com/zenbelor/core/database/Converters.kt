/*
 * Converts model values to and from strings and longs for database storage. Account lists,
 * activity feed events and topic focus go through a Gson created once per instance. Dates and
 * instants become epoch milliseconds, int and string lists become comma-joined text, time zones
 * become their ID and user roles become their enum ordinal. The JSON readers return an empty list
 * or null on bad input instead of throwing.
 */
package com.zenbelor.core.database

import com.zenbelor.model.Account
import com.zenbelor.model.ActivityFeedEvent
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.UserRole
import com.zenbelor.model.topic.TopicFocus
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.TimeZone
import org.threeten.bp.Instant
import logging.TraceLogger

internal class Converters {
    // List<Account> Converters

    fun parseAccountList(json: String?): List<Account> {
        // Null, empty or unparsable text all produce a fresh empty list, so corrupt stored data
        // reads as no accounts.
        if (json.isNullOrEmpty()) return arrayListOf()
        return try {
            // The TypeToken subclass supplies the full List<Account> type, which a plain class
            // literal would lose to erasure.
            gson.fromJson(json, AccountListTypeToken().type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    /**
     * An empty list is stored as null, and parseAccountList turns null back into an empty list, so
     * the round trip keeps emptiness.
     */
    fun serializeAccounts(list: List<Account>?): String? =
        if (list.isNullOrEmpty()) null else try {
            gson.toJson(list)
        } catch (e: JsonIOException) {
            null
        }

    // ActivityFeedEvent Converters

    fun parseActivityFeedEvent(json: String?): ActivityFeedEvent? =
        try {
            json?.let { gson.fromJson(json, ActivityFeedEvent::class.java) }
        } catch (e: Exception) {
            // Only these two exception kinds are logged; any other failure still returns null, but
            // silently.
            if (e is IllegalStateException || e is JsonSyntaxException) {
                TraceLogger.log("Invalid Json from DB")
            }
            null
        }

    /**
     * For a null event Gson writes the text "null", which parseActivityFeedEvent reads back as
     * null.
     */
    fun serializeActivityFeedEvent(event: ActivityFeedEvent?): String? =
        gson.toJson(event)

    // Date Converters

    fun fromDate(date: Date?) = date?.time

    fun toDate(timestamp: Long?) = timestamp?.let { Date(it) }

    // Instant Converters

    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilli()

    fun toInstant(timestamp: Long?): Instant? = timestamp?.let { Instant.ofEpochMilli(it) }

    // ZenbelorImageUrl Converters

    fun sizeImageUrlToString(url: ZenbelorImageUrl?) = url?.sizeImageUrl

    fun stringToImageUrl(s: String?) = s?.let { ZenbelorImageUrl(s, null) }

    // IntList Converters

    fun joinIntList(list: List<Int>) = list.joinToString(separator = ",")

    fun parseIntList(value: String): List<Int> {
        // An empty string must be special-cased: "".split(",") gives [""], and toInt on that would
        // throw. "1,2,3" gives [1, 2, 3], and a non-numeric piece throws NumberFormatException.
        return if (value.isEmpty()) emptyList() else value.split(",").map { it.toInt() }
    }

    // List<String> Converters

    fun joinStringList(list: List<String>?) = list?.joinToString(separator = ",")

    fun splitStringList(value: String?): List<String> {
        // An empty list joins to "", which reads back here as an empty list rather than [""].
        return if (value.isNullOrEmpty()) emptyList() else value.split(",")
    }

    // TimeZone Converters

    fun timeZoneToString(timeZone: TimeZone?) = timeZone?.id

    /**
     * TimeZone.getTimeZone returns GMT for an unrecognised ID, so an unknown stored value does not
     * come back as null.
     */
    fun stringToTimeZone(value: String?) = value?.let { TimeZone.getTimeZone(it) }

    // TopicFocus Converters

    fun serializeTopicFocus(focus: TopicFocus?): String? =
        if (focus == null) null else try {
            gson.toJson(focus)
        } catch (e: JsonIOException) {
            null
        }

    fun parseTopicFocus(json: String?): TopicFocus? =
        if (json.isNullOrEmpty()) null else try {
            gson.fromJson(json, TopicFocus::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

    // UserRole Converters

    fun toUserRole(integer: Int?) = integer?.let { UserRole.values().getOrNull(it) }

    fun userRoleToInt(role: UserRole?): Int? = role?.ordinal

    companion object

    /**
     * The Gson is an instance property, not part of the empty companion, so each Converters
     * instance builds its own Gson on first use.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .create()
    }

    internal class AccountListTypeToken : TypeToken<List<Account>>()
}
