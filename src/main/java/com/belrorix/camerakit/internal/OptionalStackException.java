/*
 * Checked exception carrying an ErrorDescriptor and Metadata2 details. Its message comes from
 * ErrorDescriptor.describe and its cause is the descriptor's own cause, and stack trace capture
 * can be switched off.
 */
package com.belrorix.camerakit.internal;

import app.lens.ErrorDescriptor;
import app.lens.Metadata2;

public class OptionalStackException extends Exception {
    public final ErrorDescriptor error;

    public final boolean writableStackTrace;

    public final Metadata2 details;

    public OptionalStackException(
            ErrorDescriptor error,
            Metadata2 details
    ) {
        this(error, null, true);
    }

    public OptionalStackException(
            ErrorDescriptor error,
            Metadata2 details,
            boolean writableStackTrace
    ) {
        super(

                /*
                message = */ ErrorDescriptor.describe(error),
                /*
                 cause = */ error.getCause()
        );

        this.error = error;
        this.details = details;
        this.writableStackTrace = writableStackTrace;
        // Throwable's constructor already called fillInStackTrace while writableStackTrace was
        // still false, so no trace was captured then; this second call captures one only when the
        // flag is true.
        fillInStackTrace();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        if (writableStackTrace) {
            return super.fillInStackTrace();
        } else {
            return this;
        }
    }
}
