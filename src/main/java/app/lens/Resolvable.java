package app.lens;

public final class Resolvable extends ServiceBackedComponent {
    public final String cacheKey;
    public final SourceObservable5<ContentDescriptor> content;
    public final DefaultsHolder uri;

    public Resolvable(DefaultsHolder uri, SourceObservable5<ContentDescriptor> content, String cacheKey) {
        super(uri, null);
        Preconditions6.checkParameterNotNull(uri, "uri");
        Preconditions6.checkParameterNotNull(content, "content");
        Preconditions6.checkParameterNotNull(cacheKey, "cacheKey");
        this.uri = uri;
        this.content = content;
        this.cacheKey = cacheKey;
    }

    @Override // app.lens.ServiceBackedComponent
    public final DefaultsHolder getUri() {
        return this.uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Resolvable) || !Preconditions6.areEqual(this.uri, ((Resolvable) obj).uri) || !Preconditions6.areEqual(this.content, ((Resolvable) obj).content) || !Preconditions6.areEqual(this.cacheKey, ((Resolvable) obj).cacheKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DefaultsHolder defaultsHolder = this.uri;
        int hashCode = defaultsHolder != null ? defaultsHolder.hashCode() : 0;
        SourceObservable5<ContentDescriptor> contentSource = this.content;
        int combined = ((hashCode * 31) + (contentSource != null ? contentSource.hashCode() : 0)) * 31;
        String str = this.cacheKey;
        return combined + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Resolvable(uri=" + this.uri + ", content=" + this.content + ", cacheKey=" + this.cacheKey + ")";
    }
}
