/*
 * Turns an item-selected event into a request stream: SelectAction for an ActionButton, SelectLens
 * when the item's id is a LensId, SelectOriginalLens for an OriginalLensOption, each tagged
 * y82.INTERNAL, and an empty stream otherwise.
 */
package app.lens;

public final class SourceMapper<T, R> implements Function {

    public static final SourceMapper INSTANCE = new SourceMapper<>();

    @Override
    public Object a(Object input) {
        ItemSelectedEvent2 it = (ItemSelectedEvent2) input;
        Preconditions6.i(it, "it");
        AbstractSource item = it.item;
        ItemId id = item.getInfo();
        Observable iRequest;
        // Order matters here: an ActionButton yields SelectAction even when its getInfo id is a
        // LensId.
        if (item instanceof ActionButton) {
            iRequest = (Observable.k0(new SelectAction(((ActionButton) item).id, com.belrorix.camerakit.internal.y82.INTERNAL)));
        } else if (id instanceof LensId){
            final LensId id1 = (LensId) id;
            iRequest = (Observable.k0(new SelectLens(id1, com.belrorix.camerakit.internal.y82.INTERNAL)));
        } else if (item instanceof OriginalLensOption){
            iRequest = (Observable.k0(new SelectOriginalLens(com.belrorix.camerakit.internal.y82.INTERNAL)));
        } else{
            iRequest = EmptyObservable.INSTANCE;
        }
        return iRequest;
    }
}
