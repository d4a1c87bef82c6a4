package com.britebex.app.zenbelor.mixtapes

/**
 * Acts as a state callback, forwarding each MixtapeViewState it receives through bindViewState to
 * the activity's updateViewState.
 */
internal class UpdateViewStateFunction(private val activity: MixtapeActivity) : (MixtapeViewState) -> Unit {

    override fun invoke(viewState: MixtapeViewState) {
        bindViewState(viewState)
    }

    fun bindViewState(viewState: MixtapeViewState) {
        activity.updateViewState(viewState)
    }

}
