/*
 * Stream transformer that composes the upstream with a LensUriTransformer built from this object,
 * which gives it the resource resolver and the helper list.
 */
package app.lens;

import java.util.List;

public final class ResolvedUriTransformer implements UpstreamTransformer {
    public final LensSource3 resourceResolver;

    public final List<LensUriHelper> lensUriHelpers;

    @Override
    public Subscribable transform(FloatValue upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        FloatValue fm = upstream.compose(new LensUriTransformer<>(this));
        Preconditions6.checkNotNullExpressionValue(fm, "upstream\n            .tr\u2026          }\n            }");
        return fm;
    }

    public ResolvedUriTransformer(LensSource3 resourceResolver, LensUriHelper... lensUriHelpers) {
        Preconditions6.checkNotNullParameter(resourceResolver, "resourceResolver");
        Preconditions6.checkNotNullParameter(lensUriHelpers, "lensUriHelpers");
        this.resourceResolver = resourceResolver;
        // The varargs helpers are stored as a list produced by ArrayUtils.toList.
        this.lensUriHelpers = ArrayUtils.toList(lensUriHelpers);
    }
}
