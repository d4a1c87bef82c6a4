/*
 * When called, resolves one fixed LensFeature flag from storage into a SingleValue of Boolean. It
 * builds a resolver from storage and uses the Boolean getter to get a stream. It casts that stream
 * to java.lang.Boolean and then takes its first element. The feature delegate's default value is
 * passed to first as the fallback.
 */
package app.lens

import com.belrorix.camerakit.internal.LensFeature
import java.util.concurrent.Callable

class FeatureFlagCallable2<V>(public val storage: Storage?) :
    Callable<SingleValue<Boolean>> {
    override fun call(): SingleValue<Boolean> {
        // A null storage is passed to ResolverFactory.createFrom unchanged.
        val resolver = ResolverFactory.createFrom(storage)
        val feature = LensFeature.CAMERA_CREATE_CAROUSEL_EXPLORER_ENTRY_POINT_ENABLED
        val stream: ValueStream<*>
        // Boolean::class.javaObjectType always equals itself, so this condition is true and
        // getBoolean is the branch taken; the later branches and the throw are not reached.
        if (Boolean::class.javaObjectType == Boolean::class.java || Boolean::class.javaObjectType == Boolean::class.javaObjectType) {
            stream = resolver.getBoolean(feature)
        } else if (Boolean::class.javaObjectType == Int::class.javaObjectType || Boolean::class.javaObjectType == Int::class.javaObjectType) {
            stream = resolver.getInt(feature)
        } else if (Boolean::class.javaObjectType == Long::class.javaPrimitiveType || Boolean::class.javaObjectType == Long::class.javaObjectType) {
            stream = resolver.getLong(feature)
        } else if (Boolean::class.javaObjectType == Float::class.javaPrimitiveType || Boolean::class.javaObjectType == Float::class.javaObjectType) {
            stream = resolver.getFloat(feature)
        } else if (Boolean::class.javaObjectType == Double::class.javaPrimitiveType || Boolean::class.javaObjectType == Double::class.javaObjectType) {
            stream = resolver.getDouble(feature)
        } else if (Boolean::class.javaObjectType == String::class.java || Boolean::class.javaObjectType == String::class.java) {
            stream = resolver.getString(feature)
        } else if (Boolean::class.javaObjectType == ByteArray::class.java || Boolean::class.javaObjectType == Array<Byte>::class.java) {
            stream = resolver.getBytes(feature)
        } else {
            throw IllegalArgumentException("Unsupported input type: [" + Boolean::class.javaObjectType + "]")
        }

        // Gives the stream a java.lang.Boolean element type so first can take the Boolean default.
        val casted = stream.cast(Boolean::class.javaObjectType)
        return casted.first(feature.delegate.defaultValue as Boolean)
    }
}
