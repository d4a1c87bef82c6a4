/*
 * These are the states of a topic screen: a loaded topic, a draft whose fields can change in
 * place, an empty state, and a restored state that wraps the previous one. Only loaded and draft
 * carry a user.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.Link
import com.zenbelor.model.Topic
import com.zenbelor.model.User
import java.io.File

sealed class TopicViewState(val user: User?) {
    class LoadedState(user: User?, val topic: Topic) : TopicViewState(user)
    class DraftState(user: User?, var draftId: Long, var file: File? = null, var text: String? = null, var links: List<Link> = emptyList()) : TopicViewState(user)
    class EmptyState: TopicViewState(user = null)
    class RestoredState(val previousViewState: TopicViewState): TopicViewState(user = null)
}
