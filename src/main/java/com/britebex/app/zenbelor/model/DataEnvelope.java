package com.britebex.app.zenbelor.model;

/**
 * This envelope types only the data object; courtesy of extending
 * the FullDataEnvelope, metadata and links are possible.
 */
public class DataEnvelope<T> extends FullDataEnvelope<T, Object, Object, Object> {}
