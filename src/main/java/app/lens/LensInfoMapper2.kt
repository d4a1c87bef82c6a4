/*
 * Pairs each lens list with the id from provider, cast to String.
 */
package app.lens

class LensInfoMapper2<T, R>(@JvmField val provider: AbstractProvider) :
	Mapper2<List<LensInfo>, LensPair> {
	override fun apply(lensInfo: List<LensInfo>): LensPair {
		val lensId = provider.provide() as String
		return LensPair(lensId, lensInfo)
	}
}
