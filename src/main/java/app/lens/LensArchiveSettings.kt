/*
 * Reads two lens-archive settings from a ConfigurationSource made from the repository: the resolve
 * mode, observed as a String and mapped through ResolveModeMapping into an ArchiveMode, and the
 * force-reload flag, observed as a Boolean. Both are built once in init, each given its key's
 * declared default through first, and cached. apply hands this instance to LensPairMapper inside a
 * SwitchMapSingleObservable over the upstream.
 */
package app.lens

import com.belrorix.camerakit.internal.ArchiveMode
import com.belrorix.camerakit.internal.LensFeature
import com.belrorix.camerakit.internal.ResolveModeMapping

/**
 * Transformer that reads the lens archive resolve mode and force reload flag from the
 * configuration repository.
 */
class LensArchiveSettings(configurationRepository: ConfigurationRepository) : LensListTransformer2 {
	@JvmField
	val settingsSource: ConfigurationSource
	@JvmField
	val resolveMode: SingleValue<ArchiveMode>
	@JvmField
	val forceReload: SingleValue<Boolean>

	init {
		val byteArrayClass: Class<*> = ByteArray::class.java
		settingsSource = ResolverFactory.createFrom(configurationRepository)

		val resolveModeKey = LensFeature.LENSES_ARCHIVE_RESOLVE_MODE
		val stringType: Class<*> = String::class.java
		val booleanPrimitiveType: Class<*>? = Boolean::class.javaPrimitiveType
		// The target type is fixed to String, so every earlier test fails and observeString is
		// chosen. The other branches would only come into play if stringType changed.
		val resolveModeValues = if (stringType == booleanPrimitiveType || stringType == Boolean::class.javaObjectType) {
			settingsSource.observeBoolean(resolveModeKey)
		} else if (stringType == Int::class.javaObjectType || stringType == Int::class.javaObjectType) {
			settingsSource.observeInt(resolveModeKey)
		} else if (stringType == Long::class.javaPrimitiveType || stringType == Long::class.javaObjectType) {
			settingsSource.observeLong(resolveModeKey)
		} else if (stringType == Float::class.javaPrimitiveType || stringType == Float::class.javaObjectType) {
			settingsSource.observeFloat(resolveModeKey)
		} else if (stringType == Double::class.javaPrimitiveType || stringType == Double::class.javaObjectType) {
			settingsSource.observeDouble(resolveModeKey)
		} else if (stringType == String::class.java || stringType == String::class.java) {
			settingsSource.observeString(resolveModeKey)
		} else {
			// Both the primitive byte array class and the boxed Byte array class are accepted; any
			// other type throws during construction.
			if (stringType != byteArrayClass && stringType != Array<Byte>::class.java) {
				throw IllegalArgumentException("Unsupported input type: [$stringType]")
			}
			settingsSource.observeBytes(resolveModeKey)
		}
		val resolveModeStrings = resolveModeValues.cast(String::class.java)
		// The default is cast to String below, so a key whose declared default is not a String
		// throws ClassCastException while this object is built.
		val resolveModeDefault = resolveModeKey.delegate().defaultValue()
		resolveMode = resolveModeStrings.first(resolveModeDefault as String)
			.map(FunctionMapper(ResolveModeMapping))
			.cache()

		val forceReloadKey = LensFeature.LENSES_ARCHIVE_FORCE_RELOAD
		val booleanType: Class<*> = Boolean::class.javaObjectType
		// Boolean::class.javaObjectType passes the first test, so observeBoolean supplies the
		// values.
		val forceReloadValues = if (booleanType == booleanPrimitiveType || booleanType == Boolean::class.javaObjectType) {
			settingsSource.observeBoolean(forceReloadKey)
		} else if (booleanType == Int::class.javaObjectType || booleanType == Int::class.javaObjectType) {
			settingsSource.observeInt(forceReloadKey)
		} else if (booleanType == Long::class.javaPrimitiveType || booleanType == Long::class.javaObjectType) {
			settingsSource.observeLong(forceReloadKey)
		} else if (booleanType == Float::class.javaPrimitiveType || booleanType == Float::class.javaObjectType) {
			settingsSource.observeFloat(forceReloadKey)
		} else if (booleanType == Double::class.javaPrimitiveType || booleanType == Double::class.javaObjectType) {
			settingsSource.observeDouble(forceReloadKey)
		} else if (booleanType == String::class.java || booleanType == String::class.java) {
			settingsSource.observeString(forceReloadKey)
		} else {
			if (booleanType != byteArrayClass && booleanType != Array<Byte>::class.java) {
				throw IllegalArgumentException("Unsupported input type: [$booleanType]")
			}
			settingsSource.observeBytes(forceReloadKey)
		}
		val forceReloadFlags = forceReloadValues.cast(Boolean::class.javaObjectType)
		val forceReloadDefault = forceReloadKey.delegate().defaultValue()
		// This follows the same pattern as resolveMode, but the Boolean is kept without mapping. A
		// non-Boolean default would throw ClassCastException here.
		forceReload = forceReloadFlags.first(forceReloadDefault as Boolean).cache()
	}

	/**
	 * Returns a SwitchMapSingleObservable over upstream with LensPairMapper(this) as its mapper,
	 * which gives the mapper access to resolveMode and forceReload.
	 */
	override fun apply(upstream: UpstreamTransformer2): ObservableHandle =
		SwitchMapSingleObservable(upstream, LensPairMapper(this), false)
}
