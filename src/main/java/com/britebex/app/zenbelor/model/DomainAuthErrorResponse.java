/*
 * Wraps an error that lists messages and offending domains; the getters read the first entry of
 * each list.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;
import java.util.List;

public class DomainAuthErrorResponse implements Serializable {

    private DomainAuthErrorResponseList error;

    /**
     * Needs error, its model and a non-empty domain list; hasErrors checks only error and
     * messages.
     */
    public String getDomain() {
        return error.model.domain.get(0);
    }

    /**
     * Call only after hasErrors returns true.
     */
    public String getErrorMessage() {
        return error.messages.get(0);
    }

    public boolean hasErrors() {
        return error != null && error.messages != null && !error.messages.isEmpty();
    }

    private class DomainAuthErrorResponseList {

        List<String> messages;
        private DomainAuthErrorResponseModel model;
    }

    private class DomainAuthErrorResponseModel {
        List<String> domain;
    }

}
