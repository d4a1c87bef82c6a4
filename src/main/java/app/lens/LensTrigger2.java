package app.lens;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface LensTrigger2 {}
