/*
 * Wraps a single resource name in a serializable holder.
 */
package com.zenbelor.model

import java.io.Serializable

data class ProviderGridConnection(val resourceName: String) : Serializable
