/*
 * A stateless two-argument predicate for zip extraction that accepts every entry: once the
 * ZipEntry and the destination File pass the non-null parameter checks, it returns Boolean.TRUE.
 * The shared instance avoids allocating one per use.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.util.zip.ZipEntry;

import app.lens.BiFunction;
import app.lens.ParameterChecks;

public final class AcceptAllZipEntries extends LambdaBase implements BiFunction {
    public static final AcceptAllZipEntries instance = new AcceptAllZipEntries();

    public AcceptAllZipEntries() {
        super(2);
    }

    @Override
    public Object invoke(Object zipEntry, Object destination) {
        ZipEntry zipEntry2 = (ZipEntry) zipEntry;
        File destination2 = (File) destination;
        ParameterChecks.checkNotNullParameter(zipEntry2, "<anonymous parameter 0>");
        ParameterChecks.checkNotNullParameter(destination2, "<anonymous parameter 1>");
        return Boolean.TRUE;
    }
}
