/*
 * Relays upload outcomes and progress from a segment controller to the comments view model,
 * tagging results with the stored upload's id.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.recorder.TopicNavigationWrapper
import com.zenbelor.core.recorder.upload.worker.SegmentController
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success

class VideoUploadListener(
    private val viewModel: CommentsViewModel,
    private val storeResponseId: Long
) : SegmentController.Listener {

    /**
     * Fail reports the error for this id; Success marks it done and then deletes directories; any
     * other Async state is ignored.
     */
    override fun onResult(outputData: Async<TopicNavigationWrapper>) {
        if(outputData is Fail) {
            viewModel.uploadFailure(storeResponseId, outputData.error)
        } else if(outputData is Success) {
            viewModel.uploadSuccess(storeResponseId)
            viewModel.deleteDirectories()
        }
    }

    override fun onProgress(progress: Float) {
        viewModel.updateProgress(progress)
    }
}
