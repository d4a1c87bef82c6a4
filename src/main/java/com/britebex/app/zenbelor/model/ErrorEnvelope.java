package com.britebex.app.zenbelor.model;

/**
 * This envelope types only the error object; courtesy of extending the FullDataEnvelope,
 * metadata and links are possible.
 */
public class ErrorEnvelope<T> extends FullDataEnvelope<Object, Object, Object, T> {}
