/*
 * Builds one shared stream of attachment-button results by merging three pipelines drawn from the
 * AttachmentButtonSource. Lens changes are debounced and mapped through LensMapper3, lens-core
 * results are mapped through LifecycleMapper2, and attachment-button requests are paired with the
 * latest loaded lens and mapped through PairMapper2. Each produce call builds every pipeline anew,
 * and share() lets all subscribers to the returned stream use one upstream subscription.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

import app.lens.AttachmentButtonFilter;
import app.lens.AttachmentButtonSource;
import app.lens.CombineHelper;
import app.lens.InstanceFilter4;
import app.lens.LensMapper3;
import app.lens.LifecycleMapper2;
import app.lens.Loaded;
import app.lens.LoadedLensMapper;
import app.lens.Observable2;
import app.lens.PairCombiner4;
import app.lens.PairMapper2;
import app.lens.Preconditions6;
import app.lens.Producer;

public final class AttachmentButtonProvider extends LambdaBase implements Producer {
    public final AttachmentButtonSource lensSource;

    @Override
    public Object produce() {
        AttachmentButtonSource attachmentButtonSource = this.lensSource;
        // debounce passes a lens on only after 500 ms with no newer one, on the source's
        // scheduler, so a burst of changes yields one emission; switchMap then drops the inner
        // stream of the previous lens.
        Observable2 lensResults = attachmentButtonSource.lensStream.debounce(500, TimeUnit.MILLISECONDS, attachmentButtonSource.scheduler.get()).switchMap(new LensMapper3<>(this));
        AttachmentButtonSource attachmentButtonSource2 = this.lensSource;
        Observable2 lifecycleResults = attachmentButtonSource2.lensCoreResults.switchMap(new LifecycleMapper2<>(attachmentButtonSource2));
        Preconditions6.checkNotNullExpressionValue(lifecycleResults, "lensCoreResults.switchMa\u2026)\n            }\n        }");
        DebugTag tag = DebugTag.LOOKSERY;
        Observable2 merged = Observable2.merge(lensResults, lifecycleResults);
        CombineHelper combineHelper = CombineHelper.INSTANCE;
        Observable2 attachmentRequests = this.lensSource.lensCore.switchMap(AttachmentButtonFilter.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(attachmentRequests, "lensCore.switchMap { it.\u2026ttachmentButtonRequests }");
        AttachmentButtonSource source = this.lensSource;
        // Only Loaded results pass the filter, and the cast narrows the stream type so
        // LoadedLensMapper receives Loaded values.
        Observable2 loadedResults = source.lensCoreResults.filter(new InstanceFilter4<>(Loaded.class)).cast(Loaded.class);
        Preconditions6.checkExpressionValueIsNotNull(loadedResults, "ofType(R::class.java)");
        Observable2 loadedLenses = loadedResults.switchMap(new LoadedLensMapper(source));
        Preconditions6.checkNotNullExpressionValue(loadedLenses, "lensCoreResults\n        \u2026     })\n                }");
        combineHelper.getClass();
        Preconditions6.checkParameterIsNotNull(attachmentRequests, "source1");
        Preconditions6.checkParameterIsNotNull(loadedLenses, "source2");
        // combineLatest emits nothing until both the request and loaded-lens streams have emitted,
        // then emits a pair on each new value from either; switchMap cancels the work for the
        // previous pair.
        Observable2 attachmentResults = Observable2.combineLatest(attachmentRequests, loadedLenses, PairCombiner4.INSTANCE).switchMap(new PairMapper2<>(this));
        Preconditions6.checkNotNullExpressionValue(attachmentResults, "combineLatest(\n         \u2026  }\n                    }");
        return Observable2.merge(merged, attachmentResults).share();
    }

    public AttachmentButtonProvider(AttachmentButtonSource source) {
        super(0);
        this.lensSource = source;
    }
}
