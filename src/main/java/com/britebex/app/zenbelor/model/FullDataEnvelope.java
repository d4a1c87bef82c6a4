/*
 * Generic holder for an api result with four independently typed slots, data, metadata, links and
 * error, each with a plain getter and setter. DataEnvelope fixes only the data type and
 * ErrorEnvelope only the error type, leaving the other slots as Object.
 */
package com.britebex.app.zenbelor.model;

/**
 * This class will provide a full container for data retrieved from api calls.
 */
public class FullDataEnvelope<DATA_TYPE, METADATA_TYPE, LINKS_TYPE, ERROR_TYPE> {
    private DATA_TYPE data;
    private METADATA_TYPE metadata;
    private LINKS_TYPE links;
    private ERROR_TYPE error;

    public DATA_TYPE getData() {
        return data;
    }

    public ERROR_TYPE getError() {
        return error;
    }

    public LINKS_TYPE getLinks() {
        return links;
    }

    public METADATA_TYPE getMetadata() {
        return metadata;
    }

    public void setData(DATA_TYPE data) {
        this.data = data;
    }

    public void setError(ERROR_TYPE error) {
        this.error = error;
    }

    public void setLinks(LINKS_TYPE links) {
        this.links = links;
    }

    public void setMetadata(METADATA_TYPE metadata) {
        this.metadata = metadata;
    }
}
