/*
 * Names four search outcomes: success, failure, no data and the initial state.
 */
package com.zenbelor.model;

public enum SearchResult {
    SUCCESS,
    FAIL,
    NO_DATA,
    INITIAL
}
