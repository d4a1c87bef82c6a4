/*
 * Models QR code URL kinds as a closed hierarchy, so when-expressions over it can be exhaustive.
 */
package com.zenbelor.model

/**
 * Different kinds of supported urls in the QR Code reader
 */
sealed class QrUrlType {
    /**
     * Both share kinds expose token and url here, so callers can read them without checking the
     * subclass.
     */
    sealed class ArShareType(val token: String, val url: String) : QrUrlType() {
        class ArPrivateShare(token: String, url: String) : ArShareType(token, url)
        class ArShortsUrl(token: String, url: String) : ArShareType(token, url)
    }
    class ZenbelorUrl(val url: String) : QrUrlType()
    object InvalidUrl : QrUrlType()
}
