/*
 * Enumerates selfie kinds, each built with a lowercase text tag.
 */
package com.zenbelor.recorder.core.model

enum class SelfieType(metadataTag: String) {
    NONE("none"), AUTO("auto"), SNAP("snap"), UPLOAD("upload"), FRAME("frame"), NAMETAG("nametag")
}
