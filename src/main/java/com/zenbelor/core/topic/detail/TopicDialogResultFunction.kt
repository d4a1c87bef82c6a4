/*
 * Exposes TopicDetailFragment.handleTopicDialogResult as a one-argument function over
 * TopicOptionsDialog results by delegation.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.core.topic.list.TopicOptionsDialog

private class TopicDialogResultFunction(receiver: TopicDetailFragment) :
    Function1<TopicOptionsDialog.Result, Unit> by receiver::handleTopicDialogResult
