/*
 * Given a LensCore, builds a new LensUriDataProcessor. The processor combines that core, the
 * repository obtained from the captured holder and the captured URI data handler.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

import app.lens.LensCore;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCoreFactory2 extends Lambda2 implements ParamFunction {
    public final LensRepositoryHolder lensRepositorySource;
    public final LensUriDataHandler uriDataHandler;

    @Override
    public Object invoke(Object object) {
        LensCore lensCore = (LensCore) object;
        Preconditions6.checkParameterNotNull(lensCore, "lensCore");
        // The repository is looked up through repositoryOf on every invoke rather than once in the
        // constructor.
        return new LensUriDataProcessor(lensCore, LensRepositoryHolder.repositoryOf(this.lensRepositorySource), this.uriDataHandler);
    }

    public LensCoreFactory2(LensRepositoryHolder repositoryHolder, LensUriDataHandler lensUriDataHandler) {
        super(1);
        this.lensRepositorySource = repositoryHolder;
        this.uriDataHandler = lensUriDataHandler;
    }
}
