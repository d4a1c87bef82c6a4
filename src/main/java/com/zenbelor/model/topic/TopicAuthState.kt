/*
 * Three singleton states for a topic's authentication status, matched exhaustively.
 */
package com.zenbelor.model.topic

sealed class TopicAuthState {
    object Authenticated : TopicAuthState()

    object AuthenticationRequired : TopicAuthState()

    object Pending : TopicAuthState()
}
