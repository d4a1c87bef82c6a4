/*
 * Combines the parent insets transformer with an optional scheduler step into one state
 * transformer.
 */
package app.lens

internal object ViewInsetsCombiner {
  @JvmStatic
  fun combineInsets(
      parentViewInsets: Observable<Rectangle>,
      skipScheduler: Boolean
  ): StateTransformer<ViewStateBase, ViewStateBase> {
    val transformers =
        arrayListOf<StateTransformer<ViewStateBase, ViewStateBase>>().apply {
          add(parentViewInsets.valueTransformer())
          // Unless skipped, SchedulerTransformer is placed after the insets transformer.
          if (skipScheduler == false) {
            add(SchedulerTransformer)
          }
        }
    return composeTransformers(*transformers.toTypedArray())
  }
}
