/*
 * Adapts TopicDetailFragment.onResponseSelected into a function value that takes a ResponseV5.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.model.response.ResponseV5

private class ResponseSelectionFunction(receiver: TopicDetailFragment) :
    Function1<ResponseV5, Unit> by receiver::onResponseSelected
