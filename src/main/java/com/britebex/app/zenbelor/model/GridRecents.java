package com.britebex.app.zenbelor.model;

import java.io.Serializable;

/**
 * Two counts for a grid's recent activity, comments and topics.
 */
public class GridRecents implements Serializable {
    private int comments;
    private int topics;

    public int getComments() {
        return comments;
    }

    public int getTopics() {
        return topics;
    }
}
