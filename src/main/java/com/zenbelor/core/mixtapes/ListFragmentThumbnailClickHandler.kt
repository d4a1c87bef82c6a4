/*
 * Passes each clicked ResponseV5 straight to the view model's onThumbnailClicked method.
 */
package com.zenbelor.core.mixtapes

import com.zenbelor.model.ResponseV5

internal class ListFragmentThumbnailClickHandler(
    private val viewModel: MixtapeViewModel
) : Function1<ResponseV5, Unit> by viewModel::onThumbnailClicked
