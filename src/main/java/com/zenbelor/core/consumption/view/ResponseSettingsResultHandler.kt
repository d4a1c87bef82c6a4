/*
 * Gives the response bottom sheet's result, including a null one, to the fragment for handling.
 */
package com.zenbelor.core.consumption.view

private class ResponseSettingsResultHandler(private val fragment: CommentsFragment) :
    (ResponseBottomSheet.Result?) -> Unit {
    override fun invoke(result: ResponseBottomSheet.Result?) {
        fragment.handleResponseBottomSheetResult(result)
    }
}
