/*
 * Message builder for SearchTermsEvent that starts from its default instance.
 */
package app.lens;

public final class SearchTermsEventBuilder extends AbstractMessageBuilder2<SearchTermsEvent, SearchTermsEventBuilder> {
    public SearchTermsEventBuilder() {
        super(SearchTermsEvent.getDefaultInstance());
    }
}
