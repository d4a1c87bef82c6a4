/*
 * Wraps camera interaction data in one serializable holder.
 */
package com.zenbelor.model

import java.io.Serializable

data class Metadata(val cameraInteractions: CameraInteractions) : Serializable
