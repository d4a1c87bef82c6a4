/*
 * Holds exactly one CanvasPayload, with no other fields or behavior.
 */
package com.zenbelor.model

data class CanvasMessage(val payload: CanvasPayload) {
}
