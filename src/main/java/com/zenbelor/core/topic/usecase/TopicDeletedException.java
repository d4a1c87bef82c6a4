/*
 * Declares an IOException subtype, so any handler that catches IOException also catches it.
 */
package com.zenbelor.core.topic.usecase;

import java.io.IOException;

public final class TopicDeletedException extends IOException {
    public static final int $stable = 0;
}
