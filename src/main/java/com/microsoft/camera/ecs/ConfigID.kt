/*
 * Holds one optional identifier string named AndroidVX.
 */
package com.microsoft.camera.ecs

/**
 * Its default is null, so ConfigID() carries no identifier.
 */
data class ConfigID(val AndroidVX: String? = null)
