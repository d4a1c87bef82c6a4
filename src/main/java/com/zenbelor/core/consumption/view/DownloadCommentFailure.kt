/*
 * Failure callback that hands the error, which may be null, to a_2.e.
 */
package com.zenbelor.core.consumption.view

import zt.a_2

private object DownloadCommentFailure : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        a_2.e(error)
    }
}
