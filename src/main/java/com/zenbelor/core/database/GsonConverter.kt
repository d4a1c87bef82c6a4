/*
 * Turns a List<T> into JSON and back using the Type given by the caller, with ZenbelorImageUrl
 * handled by its own adapter.
 */
package com.zenbelor.core.database

import com.zenbelor.model.ZenbelorImageUrl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import adapters.FlipgridImageUrlAdapter

internal open class GsonConverter<T>(private val type: Type) {
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(ZenbelorImageUrl::class.java, FlipgridImageUrlAdapter())
            .create()
    }

    fun serialize(list: List<T>?): String? = if (list == null) null else gson.toJson(list, type)

    /**
     * A null input returns null on both directions instead of calling Gson.
     */
    fun deserialize(json: String?): List<T>? = if (json == null) null else gson.fromJson(json, type)
}
