/*
 * On a tap, calls the recycler's z1 with 0, then refreshes comments and resets loading, in that
 * order.
 */
package com.zenbelor.core.consumption.view

private class NewContentButtonAction(private val fragment: CommentsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.bindingOf().recyclerView.z1(0)
        fragment.viewModel().refreshComments()
        fragment.viewModel().resetLoading()
    }
}
