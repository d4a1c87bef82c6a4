/*
 * Stream transformer that switch-maps each upstream config through a mapper built from this
 * instance, which holds the boolean stream that decides when to highlight. Because the mapping
 * uses switchMap, each new upstream config drops the inner stream of the previous config.
 */
package app.lens;

public final class HighlightTransformer implements StreamTransformer<AbstractConfig, AbstractConfig> {

  public final Observable2<Boolean> highlightWhen;

  public HighlightTransformer(Observable2<Boolean> highlightWhen) {
    Preconditions6.checkNotNullParameter(highlightWhen, "highlightWhen");
    this.highlightWhen = highlightWhen;
  }

  @Override
  public ObservableSource2 transform(Observable2 upstream) {
    Preconditions6.checkNotNullParameter(upstream, "upstream");
    Observable2 switchMap = upstream.switchMap(new HighlightSwitchMapper(this));
    Preconditions6.checkNotNullExpressionValue(switchMap, "upstream.switchMap { mod\u2026)\n            }\n        }");
    return switchMap;
  }
}
