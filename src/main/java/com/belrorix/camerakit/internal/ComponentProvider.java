/*
 * Each invoke starts a new lens observation on the repository, querying it through a FacesPage
 * built over the repository's own data source with 15 as its second argument.
 */
package com.belrorix.camerakit.internal;

import app.lens.FacesPage;
import app.lens.LensRepository;
import lens.NoArgFunction;

public final class ComponentProvider extends LambdaBase implements NoArgFunction {
    public final LensRepository $source;

    public ComponentProvider(LensRepository lensRepository) {
        super(0);
        this.$source = lensRepository;
    }

    @Override
    public Object invoke() {
        LensRepository lensRepository = this.$source;
        return LensRepository.observeLenses(lensRepository, new FacesPage(lensRepository.dataSource, 15));
    }
}
