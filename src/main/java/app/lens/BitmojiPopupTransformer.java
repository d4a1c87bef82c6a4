/*
 * Maps a consumable request to a bitmoji popup stream according to the state it wraps. A show
 * state and a hide state each tag the consumable and consume the matching popup observable
 * asynchronously; any other state yields an empty observable.
 */
package app.lens;

import com.belrorix.camerakit.internal.LensStreamsLambda;

public final class BitmojiPopupTransformer<T, R> implements xn5 {

    public final LensStreamsLambda bitmojiComponent;

    @Override
    public Object a(Object t) {
        Consumable request = (Consumable) t;
        Preconditions6.checkNotNull(request, "request");
        // The request must really be a DefaultConsumable, because the cast fails for any other
        // Consumable.
        DefaultConsumable consumable = (DefaultConsumable) request;
        LensProvider4 state = (LensProvider4) consumable.value;
        Observable2 popup;
        if(state instanceof ShowState) {
            TaggedConsumable shownTagged = consumable.tag("DefaultBitmojiPopupUseCase");
            popup = (Observable2) bitmojiComponent.lensCore.bitmojiPopupWhenShown.getValue();
            return shownTagged.consumeAsync(popup);
        } else if(state instanceof HideState) {
            TaggedConsumable hiddenTagged = consumable.tag("DefaultBitmojiPopupUseCase");
            popup = (Observable2) bitmojiComponent.lensCore.bitmojiPopupWhenHidden.getValue();
            return hiddenTagged.consumeAsync(popup);
        } else {
            // States that are neither show nor hide emit nothing, so no popup change follows.
            return EmptyObservable3.INSTANCE;
        }
    }

    public BitmojiPopupTransformer(LensStreamsLambda bitmojiComponent) {
        super();
        this.bitmojiComponent = bitmojiComponent;
    }
}
