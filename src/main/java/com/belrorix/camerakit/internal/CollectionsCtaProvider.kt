/*
 * Builds a CollectionsCtaComponent from the parent lens collections component each time produce is
 * called. It reads the collections-CTA configuration value as a String stream and maps it through
 * the CTA configuration factory. It wraps the result in a CachedPublisher and puts that on the
 * builder with the page and the sources given to the constructor. The scheduler goes to the
 * component itself.
 */
package com.belrorix.camerakit.internal

import app.lens.CachedPublisher
import app.lens.CameraLensComponent
import app.lens.CollectionsCtaBuilder
import app.lens.CollectionsCtaComponent
import app.lens.ComponentBuilder14
import app.lens.DefaultPageFactory
import app.lens.DelegatingFunction2
import app.lens.EmptyObservable3
import app.lens.EmptyQueryProvider
import app.lens.EventConverter
import app.lens.LensCollectionsComponent
import app.lens.LensEventSource
import app.lens.LensListProvider2
import app.lens.LensMarker4
import app.lens.NoOpEventListener
import app.lens.Observable2
import app.lens.Producer
import app.lens.SingletonHolder
import app.lens.toConfiguration

internal class CollectionsCtaProvider(
    private val parentComponent: LensCollectionsComponent,
    private val configSource: LensMarker4,
    private val sessionSource: LensListProvider2,
    private val dataSource: Observable2,
    private val eventSource: LensEventSource,
    private val scheduler: EventConverter
) : LambdaBase(0), Producer<Any> {

    override fun produce(): Any {
        val builder = CollectionsCtaBuilder()
        builder.parentComponent = parentComponent
        val baseBuilder = builder.withParentComponent(parentComponent) as ComponentBuilder14
        val component = parentComponent as CameraLensComponent
        // The page is created for the parent's feature under the label
        // "CollectionsCtaComponent.Builder".
        baseBuilder.page = (component.pageFactory() as DefaultPageFactory)
            .create(component.feature(), "CollectionsCtaComponent.Builder")
        val configuration = component.configurationProvider().toConfiguration()
        val key = LensFeature.LENS_COLLECTIONS_CTA_CONFIGURATION
        // Picks the configuration stream matching the requested value type.
        val type: Class<*> = String::class.java
        // Here type is String::class.java, so observeString(key) is chosen, which matches the
        // String cast below.
        val observable = when (type) {
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> configuration.observeBoolean(key)
            Int::class.javaObjectType -> configuration.observeInt(key)
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> configuration.observeLong(key)
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> configuration.observeFloat(key)
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> configuration.observeDouble(key)
            String::class.java -> configuration.observeString(key)
            ByteArray::class.java, Array<Byte>::class.java -> configuration.observeBytes(key)
            else -> throw IllegalArgumentException("Unsupported input type: [$type]")
        }
        // first is given the key's default value, cast to String, and each value is mapped through
        // LensCollectionsCtaFactoryFunction built on the CollectionsCtaConfiguration companion.
        val ctaConfig = CachedPublisher(
            observable.cast(String::class.java)
                .first(key.delegate.defaultValue as String)
                .map(DelegatingFunction2(LensCollectionsCtaFactoryFunction(CollectionsCtaConfiguration.Companion)))
        )
        // The same cached publisher is set both as config and as ctaConfig, so both fields refer
        // to one instance.
        baseBuilder.config = ctaConfig
        val ctaBuilder = baseBuilder as CollectionsCtaBuilder
        ctaBuilder.ctaConfig = ctaConfig
        // Placeholder sources are set first; configSource, sessionSource, dataSource and
        // eventSource are then overwritten with the constructor's values, so only auxiliarySource
        // and extraSource keep the empty ones.
        ctaBuilder.auxiliarySource = EmptyObservable3.INSTANCE
        ctaBuilder.configSource = SingletonHolder.INSTANCE
        ctaBuilder.sessionSource = EmptyQueryProvider.INSTANCE
        ctaBuilder.extraSource = EmptyObservable3.INSTANCE
        ctaBuilder.dataSource = EmptyObservable3.INSTANCE
        ctaBuilder.eventSource = NoOpEventListener.INSTANCE
        ctaBuilder.configSource = configSource
        ctaBuilder.sessionSource = sessionSource
        ctaBuilder.dataSource = dataSource
        ctaBuilder.eventSource = eventSource
        return CollectionsCtaComponent(ctaBuilder, scheduler)
    }
}
