/*
 * Copies a collection into an array by following its iterator rather than trusting its size, so
 * the result holds exactly the elements iterated even if the count changed after size was read.
 * The one-argument form returns a new array, or the shared empty one. The two-argument form reuses
 * the caller's array when it is large enough. Both grow by about 1.5x when the iterator outruns
 * size and trim when it falls short.
 */
package app.lens

internal object CollectionArrays {
    @JvmField
    internal val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    internal fun toArray(collection: Collection<*>): Array<Any?> {
        var objectArray: Array<Any?>
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        // Size can be nonzero while the iterator is already exhausted if the collection shrank in
        // between.
        if (!iterator.hasNext()) return EMPTY_ARRAY
        objectArray = arrayOfNulls(size)
        var position = 0
        while (true) {
            val next = position.inc()
            objectArray[position] = iterator.next()
            if (next >= objectArray.size) {
                if (!iterator.hasNext()) return objectArray
                // grow by about half, capped just below Int.MAX_VALUE
                var newSize = next * 3 + 1 ushr 1
                // For example, next=4 gives 13 ushr 1 = 6. If next*3+1 overflows Int, the result
                // is no larger than next, so the size jumps to the cap, or throws once next has
                // reached it.
                if (newSize <= next) {
                    if (next >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                objectArray = objectArray.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended early: a size of 3 with only 2 elements returns a copy of
                // length 2.
                return objectArray.copyOf(next)
            }
            position = next
        }
    }

    @JvmStatic
    internal fun toArray(
        collection: Collection<*>,
        objectArray: Array<Any?>
    ): Array<Any?> {
        val size = collection.size
        var array = objectArray
        if (size == 0) {
            // For an empty collection, the caller's array is returned with slot 0 nulled to mark
            // the end.
            if (objectArray.size > 0) objectArray[0] = null
        } else {
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (objectArray.size > 0) objectArray[0] = null
            } else {
                array =
                    if (array.size < size) java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?> else array
                var current = 0
                while (true) {
                    val position = current.inc()
                    array[current] = iterator.next()
                    if (position >= array.size) {
                        if (!iterator.hasNext()) break
                        // grow by about half, capped just below Int.MAX_VALUE
                        var newSize = position * 3 + 1 ushr 1
                        if (newSize <= position) {
                            if (position >= 2147483645) throw OutOfMemoryError()
                            newSize = 2147483645
                        }
                        array = array.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // When there are fewer elements than slots, a caller-owned array gets a
                        // null right after the last element, and an array made here is trimmed
                        // instead.
                        if (array === objectArray) objectArray[position] = null else array = array.copyOf(
                            position
                        )
                        break
                    }
                    current = position
                }
            }
        }
        return array
    }
}
