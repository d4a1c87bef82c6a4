/*
 * Shows text cut to a set number of lines with a bold read-more suffix, and a click toggles
 * between that form and the full text. setText stores the raw text in originalText and raises
 * textHasChanged. On the next layout pass, when lineCount is known, the view picks HIDDEN if the
 * text fits or COLLAPSED otherwise. setCurrentState changes the line limit, notifies
 * onStateChanged and calls applyState, which always rebuilds the shown text from originalText.
 */
package com.zenbelor.core.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenbelor.core.R
import com.zenbelor.core.util.AccessibilityUtils

class CollapsibleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class State {
        COLLAPSED, EXPANDED, HIDDEN
    }

    /**
     * Collapsed line limit from the maxLines attribute, default 3; it shadows TextView's own
     * limit, which is switched per state.
     */
    private var maxLines: Int = 0
    private var expandable: Boolean = false
    private var currentState = State.COLLAPSED
    private val moreText: String by lazy { resources.getString(R.string.readMore) }

    var onStateChanged: ((State) -> Unit)? = null

    private var originalText: CharSequence = ""
    var textHasChanged: Boolean = false

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView, 0, 0)) {
            maxLines = getInt(R.styleable.CollapsibleTextView_maxLines, 3)
            expandable = getBoolean(R.styleable.CollapsibleTextView_expandable, true)
            getBoolean(R.styleable.CollapsibleTextView_flag, false)

            recycle()
        }

        super.setMaxLines(maxLines)

        super.setOnClickListener {
            toggleState()
        }

        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (textHasChanged) {
                // lineCount is only reliable after layout; with maxLines 3, a 2-line text becomes
                // HIDDEN and a 5-line text becomes COLLAPSED.
                setCurrentState(if (lineCount <= maxLines) State.HIDDEN else State.COLLAPSED)
                // Needed because setCurrentState returns early when the state is unchanged, as it
                // is after setText has already forced COLLAPSED.
                applyState(currentState)
                textHasChanged = false
            }
        }
    }

    private fun toggleState() {
        if (!expandable && currentState == State.EXPANDED) {
            // if we're not expandable and we're already expanded, do not allow state change
            return
        }

        setCurrentState(
                when (currentState) {
                    State.COLLAPSED -> State.EXPANDED
                    State.EXPANDED -> State.COLLAPSED
                    else -> State.HIDDEN
                }
        )
    }

    private fun buildCollapsedText(end: Int): SpannableStringBuilder {
        val padding = 5
        // Makes room for the suffix: with end 120, a 9-character moreText and padding 5, the text
        // is cut at 106; if the result would be zero or negative, the cut stays at end.
        val newEnd = end - moreText.length - padding

        val stringOfText = originalText.subSequence(0, if (newEnd > 0) newEnd else end).toString().trim()
        val s = SpannableStringBuilder(stringOfText)
        s.append(moreText)
        s.setSpan(StyleSpan(Typeface.BOLD), stringOfText.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return s
    }

    private fun setCurrentState(value: State) {
        if (currentState == value) {
            return
        }

        val maxLines = when (value) {
            State.EXPANDED, State.HIDDEN -> Int.MAX_VALUE
            State.COLLAPSED -> this.maxLines
        }

        super.setMaxLines(maxLines)
        onStateChanged?.invoke(value)
        applyState(value)
        // Updated last, so the listener and applyState run while currentState still holds the old
        // value.
        currentState = value
    }

    private fun applyState(state: State) {
        val text = when (state) {
            // Show-less is appended only when expandable; otherwise toggleState keeps the view
            // expanded from then on.
            State.EXPANDED -> SpannableStringBuilder(originalText).append(if (expandable) resources.getString(R.string.showLess) else "")
            State.COLLAPSED -> layout?.let {
                if (lineCount > maxLines - 1) {
                    buildCollapsedText(
                            it.getLineEnd(maxLines - 1)
                    )
                } else {
                    originalText
                }
            } ?: originalText
            State.HIDDEN -> originalText
        }

        super.setText(text, BufferType.NORMAL)

        if (AccessibilityUtils.isTalkBackEnabled(context)) {
            super.setOnClickListener {
                toggleState()
            }
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // set text at which we are going to collapsed by default
        setCurrentState(State.COLLAPSED)
        super.setText(text, type)
        originalText = super.getText()
        textHasChanged = true
    }
}
