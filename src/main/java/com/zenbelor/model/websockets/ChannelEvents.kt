/*
 * Gson helper that turns a Phoenix message's payload body into any reified type.
 */
package com.zenbelor.model.websockets

import com.google.gson.Gson
import org.phoenixframework.Message

// Parses the "body" entry of the message payload into T.
inline fun <reified T> Message.to(gson: Gson): T {
    // asJsonObject throws IllegalStateException when body is missing or is not a JSON object.
    return gson.fromJson(gson.toJsonTree(this.payload["body"]).asJsonObject, T::class.java)
}
