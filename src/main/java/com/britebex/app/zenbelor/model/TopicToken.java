/*
 * Extends Token with the id of a topic, read through getTopicId.
 */
package com.britebex.app.zenbelor.model;

public class TopicToken extends Token {

    private long topicId;

    public TopicToken(){}

    public long getTopicId() {
        return topicId;
    }
}
