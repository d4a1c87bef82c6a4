package app.lens;

public final class SideInserter implements StreamTransformer<LensItem, LensItem> {

    public final int insertPerSide;
    public final Observable2<Boolean> insertToRightSide;
    public final Observable2<Boolean> insertToLeftSide;

    public SideInserter(int insertPerSide, Observable2<Boolean> insertToRightSide, Observable2<Boolean> insertToLeftSide) {
        Preconditions6.checkParameterIsNotNull(insertToRightSide, "insertToRightSide");
        Preconditions6.checkParameterIsNotNull(insertToLeftSide, "insertToLeftSide");
        this.insertPerSide = insertPerSide;
        this.insertToRightSide = insertToRightSide;
        this.insertToLeftSide = insertToLeftSide;
        if (!(insertPerSide > 0)) {
            throw new IllegalArgumentException("insertPerSide must be greater than 0".toString());
        }
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public SideInserter(int insertPerSide, Observable2 insertToRightSide, Observable2 insertToLeftSide, int defaultsMask,
            DefaultsMarker marker) {
        this((defaultsMask & 1) != 0 ? 3 : insertPerSide,
                (defaultsMask & 2) != 0 ? justTrue() : insertToRightSide,
                (defaultsMask & 4) != 0 ? justTrue() : insertToLeftSide);
    }

    private static Observable2<Boolean> justTrue() {
        Observable2<Boolean> observable3 = Observable2.just(true);
        Preconditions6.checkExpressionValueIsNotNull(observable3, "Observable.just(true)");
        return observable3;
    }

    @Override public ObservableSource2<LensItem> transform(Observable2<LensItem> resolvedItemList) {
        Preconditions6.checkParameterIsNotNull(resolvedItemList, "upstream");

        Observable2 combined = SourcePairing.INSTANCE.zipTriple(
                resolvedItemList,
                insertToLeftSide,
                insertToRightSide
        ).map(new InsertFakeItemsTransformer<>(this));
        Preconditions6.checkExpressionValueIsNotNull(combined, "Observables.combineLates\u2026}\n            }\n        }");
        return combined;
    }
}
