/*
 * Attaches exception to cause as a suppressed throwable through Throwable.addSuppressed.
 */
package app.exceptions

import app.platform.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
