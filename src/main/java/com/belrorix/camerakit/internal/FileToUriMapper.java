/*
 * A function reference that turns a non-null File into the result of FileUris.toUri; the
 * constructor records the target's owner class, name and signature, and the shared instance holds
 * no state.
 */
package com.belrorix.camerakit.internal;

import java.io.File;

import app.lens.FileUris;
import app.lens.ParamFunction;
import app.lens.ParameterChecks;

public final class FileToUriMapper extends FunctionReferenceBase implements ParamFunction {
    public static final FileToUriMapper instance = new FileToUriMapper();

    public FileToUriMapper() {
        super(1, FileUris.class, "toUri", "toUri(Ljava/io/File;)Lcom/belrorix/lenses/common/Uri$Local$File;", 1);
    }

    @Override
    public Object invoke(Object obj) {
        File file = (File) obj;
        ParameterChecks.checkNotNullParameter(file, "p1");
        return FileUris.toUri(file);
    }
}
