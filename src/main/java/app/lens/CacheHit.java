package app.lens;

public final class CacheHit extends BaseLensRequest {
    public final Resolvable resolvable;

    public CacheHit(Resolvable resolvable) {
        super(resolvable, null);
        this.resolvable = resolvable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CacheHit) && Preconditions6.areEqual(this.resolvable, ((CacheHit) obj).resolvable);
    }

    @Override
    public int hashCode() {
        Resolvable resolvable = this.resolvable;
        if (resolvable != null) {
            return resolvable.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Cache.Hit(");
        sb.append("\n\turi=");
        DefaultsHolder uri = this.resolvable.uri;
        if (!(uri instanceof UriProvider)) {
            uri = null;
        }
        UriProvider uriProvider = (UriProvider) uri;
        if (uriProvider == null || (obj = uriProvider.getUri()) == null) {
            obj = this.resolvable.uri;
        }
        sb.append(obj);
        sb.append(", ");
        sb.append("\n\tkey=");
        sb.append(this.resolvable.cacheKey);
        sb.append("\n)");
        return sb.toString();
    }
}
