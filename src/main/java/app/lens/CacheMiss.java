package app.lens;

public final class CacheMiss extends BaseLensRequest {

	public final Resolvable resolvable;

	public CacheMiss(Resolvable resolvable) {
		super(resolvable, null);
		Preconditions6.checkNotNullParameter(resolvable, "resolvable");
		this.resolvable = resolvable;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Cache.Miss(");
		sb.append("\n\t");
		sb.append("uri=");
		DefaultsHolder source = resolvable.uri;
		UriHolder holder = source instanceof UriHolder ? (UriHolder) source : null;
		Object uri;
		// Prefer the holder's own URI, falling back to the raw source.
		if (holder == null || (uri = holder.getUri()) == null) {
			uri = resolvable.uri;
		}
		sb.append(uri);
		sb.append(", ");
		sb.append("\n\t");
		sb.append("key=");
		sb.append(resolvable.cacheKey);
		sb.append("\n");
		sb.append(")");
		return sb.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			if (obj instanceof CacheMiss) {
				CacheMiss cacheMiss = (CacheMiss) obj;

				if (Preconditions6.areEqual(resolvable, cacheMiss.resolvable)) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public int hashCode() {
		Resolvable resolvable = this.resolvable;
		return resolvable != null ? resolvable.hashCode() : 0;
	}
}
