package app.lens;

import com.looksery.sdk.io.HierarchicalResourceResolver;

import java.io.IOException;

/**
 * The interface Resource resolver.
 */
public interface ResourceResolver3 extends HierarchicalResourceResolver {

    /**
     * Gets status updates based on the provided request.
     *
     * @param request the request
     * @return the observable
     */
    Observable<Response2> resolveAsync(ContentUri request);

    /**
     * Resolves the given source.
     *
     * @param request the request
     * @return the resource provider
     */
    ResourceProvider resolveSource(UriSource request);

    /**
     * Opens the requested resource.
     * @param request the file
     * @return the file source
     */
    FileSource openStream(ContentUri request) throws IOException;
}
