/*
 * Maps a hint request to an Observable built from the held upstream. A ShowHintRequest goes
 * through x0 with HintLensFilter and then DistinctFilterObservable, a HideHintEvent goes through
 * x0 with HideHintMapper, and any other request throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.ld3;
import com.belrorix.camerakit.internal.o28;
import com.belrorix.camerakit.internal.vq8;

import java.util.Objects;

public final class RequestMapper2<T, R> implements Function {

  public final ld3 resolver;
  public final Observable upstream;

  public RequestMapper2(ld3 resolver, Observable upstream) {
    this.resolver = resolver;
    this.upstream = upstream;
  }

  @Override
  public Object a(Object input) {
    HintRequest request = (HintRequest) input;
    Observable iResult = null;
    Preconditions6.i(request, "request");
    if (request instanceof ShowHintRequest) {
      Observable hints = upstream.x0(new HintLensFilter<>(this, request));
      Function keySelector = Functions.IDENTITY;
      o28 collectionSupplier = o28.INSTANCE;
      Objects.requireNonNull(collectionSupplier, "collectionSupplier is null");
      // DistinctFilterObservable keys each item by itself through Functions.IDENTITY, with
      // o28.INSTANCE as its collection supplier.
      iResult = new DistinctFilterObservable<>(hints, keySelector, collectionSupplier);
    } else if (request instanceof HideHintEvent) {
        iResult = upstream.x0(new HideHintMapper<>(request));
    } else {
        throw new vq8();
    }
    return iResult;
  }
}
