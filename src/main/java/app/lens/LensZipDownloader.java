/*
 * Maps a LensApi to its download of the archive path built from the name given at construction,
 * passing an empty config.
 */
package app.lens;

import remote.LensApi;

public final class LensZipDownloader<T, R> implements Mapper {
    public final String lensName;

    public LensZipDownloader(String lensName) {
        this.lensName = lensName;
    }

    @Override
    public Object apply(Object obj) {
        LensApi api = (LensApi) obj;
        Preconditions6.checkParameterNotNull(api, "api");
        // For a lensName of "x", the requested path is lens/x.zip.
        return api.download("lens/" + this.lensName + ".zip", new EmptyConfig2());
    }
}
