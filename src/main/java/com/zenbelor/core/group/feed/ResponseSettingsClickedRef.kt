/*
 * Passes the response bottom sheet's result, which may be null, to the fragment's
 * handleResponseBottomSheetResult unchanged.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.core.consumption.view.ResponseBottomSheet

private class ResponseSettingsClickedRef(private val receiver: GroupFeedFragment) : (ResponseBottomSheet.Result?) -> Unit {
    override fun invoke(p1: ResponseBottomSheet.Result?) = receiver.handleResponseBottomSheetResult(p1)
}
