package app.lens;

public final class OpenedContentMapper<T, R> implements Mapper2 {
    public static final OpenedContentMapper INSTANCE = new OpenedContentMapper<>();

    @Override
    public Object apply(Object obj) {
        ResourceEntry openedContent = (ResourceEntry) obj;
        Preconditions6.checkNotNull(openedContent, "openedContent");
        Defaults defaults = openedContent.defaults;
        return new Response2(defaults, defaults != DefaultsConstants.EMPTY && openedContent.content.getCount() == 1, openedContent);
    }
}
