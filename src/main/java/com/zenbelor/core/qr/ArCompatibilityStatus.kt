/*
 * Names three outcomes for a device's AR support and install state.
 */
package com.zenbelor.core.qr

enum class ArCompatibilityStatus {
    INSTALLED,
    COMPATIBLE_NOT_INSTALLED,
    INCOMPATIBLE
}
