package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

/**
 * Handles protobuf {@code POST} requests; any other media type or method yields an error result.
 */
public final class UriRequestHandler<T, R> implements Function {

  public final UriDecoder decoder;
  public final RequestScheduler scheduler;

  public UriRequestHandler(UriDecoder decoder, RequestScheduler scheduler) {
    this.decoder = decoder;
    this.scheduler = scheduler;
  }

  @Override
  public Object apply(Object o) {
    UriRequest2 request = (UriRequest2) o;
    Preconditions6.checkNotNullParameter(request, "request");
    Single fallBackSource;

    if (!Preconditions6.areEqual(request.contentType, "application/x-protobuf")) {
      String string = "Unsupported media type: " + request.contentType;
      fallBackSource = Single.just(new RequestFailure(request, 415, string, null, null, 24, null));
      Preconditions6.checkNotNullExpressionValue(fallBackSource, "Single.just(UriDataHandl\u2026                       ))");
    } else if (!Preconditions6.areEqual(request.method, "POST")) {
      String string = "Method not allowed: " + request.method;
      fallBackSource = Single.just(new RequestFailure(request, 405, string, null, null, 24, null));
      Preconditions6.checkNotNullExpressionValue(fallBackSource, "Single.just(UriDataHandl\u2026                       ))");
    } else {
      Single pr = Single.o(new ProtoRequestCallable<>(this, request));
      Preconditions6.checkNotNullExpressionValue(pr, "Single\n                 \u2026                        }");
      DebugTag tag =
          DebugTag.LOOKSERY;
      Single scheduled = pr.p(decoder.component.callScheduler.get())
          .i(decoder.component.resultScheduler.get(DefaultPlaceholder.INSTANCE));
      fallBackSource = new FallbackSource<>(scheduled, new ErrorMapper2<>(request), null);
      Preconditions6.checkNotNullExpressionValue(fallBackSource, "Single\n                 \u2026                        }");
    }

    return fallBackSource;
  }
}
