/*
 * Rewrites the resource URIs of a list of lenses. Each lens passes through every URI helper in
 * turn, and the rewritten list is emitted as one value.
 */
package app.lens

class LensUriTransformer<T, R>(val uriTransformers: ResolvedUriTransformer) : ValueMapper<Any, Any> {
    override fun apply(result: Any): Any {
        val lenses = (result as List<Lens2>)
        // An empty list gives an empty flowable, not a flowable that emits an empty list.
        if (lenses.isEmpty()) return EmptyFlowable.instance

        // The fold passes each helper the lens as the previous helpers left it. When a helper
        // finds no resource, or returns null from withResolvedUri, the lens goes on unchanged.
        return Flowable2.just(lenses.map { lens ->
            uriTransformers.lensUriHelpers.fold(lens) { currentLens, uriHelper ->
                uriHelper.resourceOf(currentLens)?.let { resource ->
                    uriHelper.withResolvedUri(currentLens, uriTransformers.resourceResolver.resolve(resource)) ?: currentLens
                } ?: currentLens
            }
        })
    }
}
