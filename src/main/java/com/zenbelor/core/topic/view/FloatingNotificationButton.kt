/*
 * Drives a floating "new content" pill from DataHolder events. bind drops events that do not match
 * what the view model is showing, then shows, hides or clears the pill according to the action.
 * Showing drops the button in from above with an overshoot animation, and animateOut reverses that
 * and makes the button invisible when the animation ends. isShowing guards dismiss and animateOut,
 * so both do nothing unless the pill is up. A click marks the holder CLICKED, hides the button
 * and, for a ResponseViewModel, scrolls to the response.
 */
package com.zenbelor.core.topic.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModel
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel
import com.zenbelor.model.ResponseV5
import logging.ErrorLogger
import app.recording.state.TopicGroupState
import java.io.Serializable

class FloatingNotificationButton(
    private val button: AppCompatButton,
    private val resources: Resources,
    private val viewModel: ViewModel
) {
    enum class Label {
        TOPIC, RESPONSE, COMMENT
    }

    enum class Action {
        SHOW, HIDE, CLICKED, GONE
    }

    /**
     * action is mutable so a click can record CLICKED on the same holder. A later bind of that
     * holder then keeps the button invisible instead of showing it again.
     */
    data class DataHolder(
        var action: Action = Action.HIDE,
        val label: Label = Label.RESPONSE,
        val data: Serializable? = null
    )

    /**
     * This is computed once, on first show or hide, and centres the button horizontally in its
     * parent. For example, a parent 1080 wide and a button 200 wide give 440. It falls back to 30
     * when the parent is not a ViewGroup.
     */
    private val xOffset =
        lazy {
            (button.parent as? ViewGroup)?.run {
                width / 2 - button.width / 2
            }?.toFloat() ?: 30f
        }

    private fun getXOffset() = xOffset.value

    private var isShowing = false

    private fun showPill(label: Label) {
        val text = when (label) {
            Label.TOPIC -> resources.getString(StringResourceIds.new_topic)
            Label.RESPONSE -> resources.getString(StringResourceIds.new_response)
            Label.COMMENT -> resources.getString(StringResourceIds.new_comment)
        }
        isShowing = true

        button.apply {
            // The button starts above the top at y -200 and animates down to y 300 over 2000 ms.
            y = -200f
            x = getXOffset()
            this.text = text
            contentDescription = text
            visibility = View.VISIBLE
            animate()
                .y(300f)
                .setInterpolator(OvershootInterpolator())
                .setDuration(2000)
                .start()
        }
    }

    fun dismiss() {
        if (!isShowing) return
        button.visibility = View.GONE
        isShowing = false
    }

    fun animateOut() {
        if (!isShowing) return
        button.run {
            y = 300f
            x = getXOffset()
            animate()
                .y(-200f)
                .setInterpolator(OvershootInterpolator())
                .setDuration(2000)
                .withEndAction { hideButton(this@FloatingNotificationButton) }
                .start()
        }
    }

    fun bind(dataHolder: DataHolder) {
        val response = dataHolder.data as? ResponseV5
        val id = response?.parentId
        when (viewModel) {
            is ResponseViewModel -> {
                val state = viewModel.viewState.value ?: return
                if (state !is TopicGroupState.TopicResponseListState) return
                // id is the incoming response's parentId, so only replies to the response
                // currently held by the handler get past this check.
                if (FloatingNotificationHandler.currentResponse?.id != id) return
            }
            is ResponseDetailViewModel -> {
                val state = viewModel.viewState.value ?: return
                if (state.response.id != id) return
            }
        }

        button.setOnClickListener { onButtonClicked(dataHolder, this, response, it) }
        when (dataHolder.action) {
            Action.SHOW -> showPill(dataHolder.label)
            Action.HIDE -> animateOut()
            Action.GONE -> button.visibility = View.GONE
            Action.CLICKED -> button.visibility = View.INVISIBLE
        }
    }

    companion object {
        private fun hideButton(notificationButton: FloatingNotificationButton) {
            notificationButton.button.visibility = View.INVISIBLE
            notificationButton.isShowing = false
        }

        private fun onButtonClicked(
            holder: DataHolder,
            pillNewContentButton: FloatingNotificationButton,
            response: ResponseV5?,
            view: View
        ) {
            holder.action = Action.CLICKED
            pillNewContentButton.button.visibility = View.INVISIBLE

            if (response != null) {
                when (val vm = pillNewContentButton.viewModel) {
                    is ResponseViewModel -> vm.scrollToResponse(response)
                    is ResponseDetailViewModel -> ErrorLogger.log("is ResponseDetailViewModel")
                }
            }
        }
    }
}
