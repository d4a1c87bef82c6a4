/*
 * Iterates over the stretches of input that lie between matches, the way a split does. Each range
 * runs from the end of the previous match to the start of the next one, and the final range covers
 * whatever remains. The work is lazy: hasNext and next call updateRange only while nextState is
 * unknown, then cache the result until next consumes it.
 */
package app.lens

class MatchRangeIterator(val matcher: MatchSequence) : Iterator<IntRange> {
  var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
  var nextRange: IntRange? = null
  var lastMatchEnd = matcher.startIndex.coerceIn(0, matcher.input.length)
  var nextSearchIndex = lastMatchEnd
  var matchCount = 0;

  fun updateRange() {
    // A negative search index is set after the tail range has been produced, so the iterator is
    // finished.
    if (nextSearchIndex < 0) {
      nextState = 0
      nextRange = null
    }
    else {
      // The count rises on every computed range, so with a limit of 2 the first call searches and
      // the second returns the remainder, giving at most two ranges.
      if (matcher.limit > 0 && ++matchCount >= matcher.limit || nextSearchIndex > matcher.input.length) {
        nextRange = lastMatchEnd..matcher.input.lastIndex
        nextSearchIndex = -1
      } else {
        val match = matcher.getNextMatch(matcher.input, nextSearchIndex)
        if (match == null) {
          nextRange = lastMatchEnd..matcher.input.lastIndex
          nextSearchIndex = -1
        } else {
          val (index, length) = match
          // For input "a,b" with a match at index 1 of length 1, this yields 0 until 1 and moves
          // lastMatchEnd to 2.
          nextRange = lastMatchEnd until index
          lastMatchEnd = index + length
          // Next search start is moved if the match was empty.
          nextSearchIndex = lastMatchEnd + if (length == 0) 1 else 0
        }
      }
      nextState = 1
    }
  }

  override fun next(): IntRange {
    if (nextState == -1)
      updateRange()
    if (nextState == 0)
      throw NoSuchElementException()

    // The cached range is handed out, and the state is reset to unknown so that the next call
    // computes afresh.
    val result = nextRange as IntRange
    nextRange = null
    nextState = -1
    return result
  }

  override fun hasNext(): Boolean {
    if (nextState == -1)
      updateRange()
    return nextState == 1
  }
}
