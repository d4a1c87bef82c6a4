/*
 * Holds the current, next and previous page strings of a response query; built empty and filled by
 * setters, or all at once by the three-argument constructor.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class ResponseQueryData implements Serializable{

    private String currentPage;
    private String nextPage;
    private String previousPage;

    public ResponseQueryData() {
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }

    /**
     * Arguments run current, next, previous, all Strings, so a swap still compiles.
     */
    public ResponseQueryData(String currentPage, String nextPage, String previousPage) {
        this.currentPage = currentPage;
        this.nextPage = nextPage;
        this.previousPage = previousPage;
    }
}
