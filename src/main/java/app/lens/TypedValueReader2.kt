/*
 * Reads typed text-style values from a ConfigValueStore by key. Each getter first calls
 * requireReadable. It then checks that the key's declared type, key.h().b, matches the Kotlin
 * return type. Only after both checks does it block for the store's first value and cast it. A
 * type mismatch throws IllegalArgumentException before the store is touched.
 */
package app.lens

import com.belrorix.camerakit.internal.pw0
import com.belrorix.camerakit.internal.ue4

class TypedValueReader2(
    val store: ConfigValueStore,
) : TextStyleProvider {

    // Checks that the requested value type matches the value type declared by the key.
    private inline fun <reified T> requireTypeFit(
        keyType: pw0,
    ) {
        // For a reified T this yields the boxed class, for example java.lang.Integer for Int, so
        // the object-type comparisons match.
        val type = T::class.java
        val expected = when {
            type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> pw0.BOOLEAN
            type == Int::class.javaObjectType -> pw0.INTEGER
            type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> pw0.LONG
            type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> pw0.FLOAT
            type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> pw0.DOUBLE
            type == String::class.java -> pw0.STRING
            // Byte arrays, primitive or boxed, are accepted only for STRING keys.
            type == ByteArray::class.java || type == Array<Byte>::class.java -> pw0.STRING
            else -> throw IllegalArgumentException("Unsupported input type: [$type]")
        }
        // getColor on a key declared FLOAT fails here, because Int expects INTEGER.
        require(keyType == expected) {
            "[$type] does not fit expected key type: [$keyType]"
        }
    }

    override fun isBold(
        key: ue4
    ): Boolean {
        requireReadable(key)
        requireTypeFit<Boolean>(key.h().b)
        // blockingFirst holds the calling thread until the store emits a value for the key.
        return store.observe(key).blockingFirst() as Boolean
    }

    override fun getFontFamily(
        key: ue4
    ): String {
        requireReadable(key)
        requireTypeFit<String>(key.h().b)
        return store.observe(key).blockingFirst() as String
    }

    override fun getColor(
        key: ue4
    ): Int {
        requireReadable(key)
        requireTypeFit<Int>(key.h().b)
        return store.observe(key).blockingFirst() as Int
    }

    override fun getLineSpacing(
        key: ue4
    ): Float {
        requireReadable(key)
        requireTypeFit<Float>(key.h().b)
        return store.observe(key).blockingFirst() as Float
    }
}
