/*
 * Holds the state for one channel view: the mixtape, an optional response, and the ids and vanity
 * token that identify it, all in one Serializable object.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class ChannelProps implements Serializable {

    private Mixtape mMixtape;
    private ResponseV5 mResponse;

    private Long id;
    private Long responseId;
    private String vanityToken;


    public ChannelProps() {
    }

    public Mixtape getChannel() {

        return mMixtape;
    }

    public Long getId() {
        return id;
    }

    public ResponseV5 getResponse() {
        return mResponse;
    }

    public Long getResponseId() {
        return responseId;
    }

    public String getVanityToken() {
        return vanityToken;
    }

    /**
     * True only once setResponse has been given a non-null response.
     */
    public boolean hasResponse() {
        return mResponse != null;
    }


    public void setChannel(Mixtape mixtape) {
        this.mMixtape = mixtape;
    }

    public void setResponse(ResponseV5 response) {
        this.mResponse = response;
    }
}
