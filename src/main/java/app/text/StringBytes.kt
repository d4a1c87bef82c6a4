/*
 * Concatenates all the strings' characters into one byte array, one byte each.
 */
package app.text

fun Array<String>.joinToBytes(): ByteArray {
    val res = ByteArray(sumOf { it.length })
    var idx = 0
    forEach {
        it.forEach { c ->
            res[idx++] = c.toByte()
        }
    }
    return res
}
