package app.lens

/**
 * Combines the given item states: in progress if any of them is loading,
 * idle if all of them are no-op, empty otherwise.
 */
class ItemsStateCombiner<T : Any, R>(
  private val upstream: FloatValue,
) : Mapper2<Array<Any?>, BaseConfigHolder> {

  @Suppress("UNCHECKED_CAST")
  override fun apply(o: Array<Any?>): BaseConfigHolder {
    val states = o.asList().map { it as T }
    return when {
      // Loading takes precedence over no-op.
      states.any { (it as BaseHolder) is LoadingState<*> } -> InProgressState(upstream)
      // all() is true for no elements, so an empty array gives IdleState.
      states.all { (it as BaseHolder) === NoOpState } -> IdleState
      else -> EmptyState
    }
  }
}
