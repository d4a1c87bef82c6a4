/*
 * A LinearLayout that takes ImagePickerModel values and hands each one to the presenter along with
 * a matching content and binder pair. A static model gets fixed default content. A media model
 * gets a MediaContentSource built from mediaFeature and the events and loading relays. A reset
 * model sets isComplete and resets the presenter. The presenter, media feature and events stream
 * are each read through a LazyProvider's value. setAttributedFeature writes to the same
 * mediaFeature.value that accept later passes into every MediaContentSource.
 */
package com.belrorix.lenses.mediapicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belrorix.camerakit.internal.AttributedFeature
import com.belrorix.camerakit.internal.EventStream
import com.belrorix.camerakit.internal.EventsFactory
import com.belrorix.camerakit.internal.FeatureAttributable
import com.belrorix.camerakit.internal.ImagePickerModel
import com.belrorix.camerakit.internal.InitMode
import com.belrorix.camerakit.internal.LazyProvider
import com.belrorix.camerakit.internal.MediaContentBinder
import com.belrorix.camerakit.internal.MediaContentModel
import com.belrorix.camerakit.internal.MediaContentSource
import com.belrorix.camerakit.internal.MediaFeatureFactory
import com.belrorix.camerakit.internal.ModelConsumer
import com.belrorix.camerakit.internal.PresenterFactory
import com.belrorix.camerakit.internal.Relay
import com.belrorix.camerakit.internal.ResetModel
import com.belrorix.camerakit.internal.StaticContent
import com.belrorix.camerakit.internal.StaticContentBinder
import com.belrorix.camerakit.internal.StaticContentModel

class DefaultImagePickerView : LinearLayout, ModelConsumer<ImagePickerModel>, FeatureAttributable {
    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Both relays are used only when building a MediaContentSource for a media model.
     */
    val loadingRelay = Relay.create()
    val eventsRelay = Relay.create()
    val presenter = LazyProvider.of(PresenterFactory(this))
    val mediaFeature = LazyProvider.of(MediaFeatureFactory.INSTANCE)

    init {
        val initMode = InitMode.DEFAULT
    }

    val eventsSource = LazyProvider.of(EventsFactory(this))
    var isComplete = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val events: EventStream
    	get() = eventsSource.value

    /**
     * Stores the feature on mediaFeature.value, the same expression accept passes into each
     * MediaContentSource.
     */
    override fun setAttributedFeature(attributedFeature: AttributedFeature) {
        mediaFeature.value.attributedFeature = attributedFeature
    }

    override fun accept(model: ImagePickerModel) {
        // The when is a statement, so a model of any other subtype falls through and is ignored.
        when (model) {
            is StaticContentModel -> {
                presenter.value.show(StaticContent.DEFAULT, StaticContentBinder(model))
            }
            is MediaContentModel -> {
                // A new source and binder are built for every media model, but all of them share
                // the two relays, and the binder also receives this view.
                presenter.value.show(MediaContentSource(mediaFeature.value, eventsRelay, loadingRelay), MediaContentBinder(this, model))
            }
            is ResetModel -> {
                isComplete = true
                presenter.value.reset()
            }
        }
    }
}
