/*
 * Casts each array element to Lens; a non-Lens element makes the cast throw.
 */
package app.lens

object LensArrayMapper : Mapper<Array<Any?>, List<Lens>> {

    override fun apply(source: Array<Any?>) = source.map { it as Lens }
}
