package app.lens;

public final class CarouselEntryPointSeenStatusTransformer implements StreamTransformer<EntryPointModel, EntryPointModel> {
    public final Observable2<Boolean> seenWhen;

    @Override // app.lens.StreamTransformer
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        Observable2 switched = upstream.switchMap(new EntryPointSwitchMapper<>(this));
        Preconditions6.checkNotNullExpressionValue(switched, "upstream.switchMap { vie\u2026)\n            }\n        }");
        return switched;
    }

    public CarouselEntryPointSeenStatusTransformer(Observable2<Boolean> seenWhen) {
        Preconditions6.checkNotNullParameter(seenWhen, "seenWhen");
        this.seenWhen = seenWhen;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            return (p1 instanceof CarouselEntryPointSeenStatusTransformer) && Preconditions6.areEqual(this.seenWhen, ((CarouselEntryPointSeenStatusTransformer) p1).seenWhen);
        }
        return true;
    }

    public int hashCode() {
        Observable2<Boolean> seenWhen = this.seenWhen;
        if (seenWhen != null) {
            return seenWhen.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "CarouselLensExplorerEntryPointSeenStatusTransformer(seenWhen=" + this.seenWhen + ")";
    }
}
