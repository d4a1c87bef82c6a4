/*
 * Message builder for SearchResultEvent that starts from that type's default instance.
 */
package app.lens;

public final class MediaLensBuilder extends AbstractMessageBuilder2<SearchResultEvent, MediaLensBuilder> {
    public MediaLensBuilder() {
        super(SearchResultEvent.getDefaultInstance());
    }
}
