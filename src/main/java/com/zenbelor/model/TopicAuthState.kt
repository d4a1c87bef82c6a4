/*
 * Three singleton states track a topic's authentication, so when-expressions over them can be
 * exhaustive.
 */
package com.zenbelor.model

sealed class TopicAuthState {
    object Pending : TopicAuthState()
    object Authenticated : TopicAuthState()
    object AuthenticationRequired : TopicAuthState()
}
