/*
 * Flattens the lens lists collected from several sources into one list, keeping the sources'
 * order.
 */
package app.lens

import com.belrorix.lenses.lens.Lens

internal object LensListMerger : ValueMapper<Array<Any?>, List<Lens>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(collected: Array<Any?>): List<Lens> = when (collected.size) {
        0 -> emptyList()
        // A single list is returned as it is, without copying.
        1 -> collected.first() as List<Lens>
        else -> mutableListOf<Lens>().also { result ->
            collected.forEach { list -> if ((list as List<Lens>).isNotEmpty()) {
                result.addAll(list)
            }}
        }
    }

}
