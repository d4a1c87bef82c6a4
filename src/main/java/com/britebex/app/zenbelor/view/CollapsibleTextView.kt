/*
 * Shows text cut to a set number of lines with a bold more suffix, expands it on click, and drops
 * the suffix when the text fits. The setText override resets to COLLAPSED and flags the new text,
 * then the next layout pass checks lineCount and picks COLLAPSED or HIDDEN. updateText writes
 * through the parent's setText, so fullText keeps the untruncated text.
 */
package com.britebex.app.zenbelor.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.x
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.Styleable

class CollapsibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : x(context, attrs, defStyle) {

    enum class State {
        COLLAPSED,
        EXPANDED,
        HIDDEN,
    }

    private var state = State.COLLAPSED

    /**
     * Invoked with the new state only when the state really changes, and before the state field is
     * updated.
     */
    var onStateChanged: ((CollapsibleTextView.State) -> Unit)? = null

    /**
     * Set by setText and cleared by the layout listener, so the fit check runs once per new text.
     */
    var textHasChanged = false

    private var fullText: CharSequence = ""

    private val moreText: String by lazy { resources.getString(R.string.more) }
    private var collapsedLines = 0
    private var expandable = false

    init {

        context.obtainStyledAttributes(
            attrs,
            Styleable.CollapsibleTextView,
            0, 0
        ).apply {
            // Index 1 is the collapsed line count (default 3), and index 2 is the expandable flag
            // (default true).
            collapsedLines = getInt(1, 3)
            expandable = getBoolean(2, true)
            getBoolean(0, false)
            recycle()
        }
        maxLines = collapsedLines

        setOnClickListener { _ ->
            toggleState()
        }

        // hide the collapse button right away if there will be no ellipsis
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (textHasChanged) {
                setCurrentState(
                    if (lineCount > collapsedLines) {
                        State.COLLAPSED
                    } else {
                        State.HIDDEN
                    }
                )
                // Needed because setText already set COLLAPSED, so setCurrentState(COLLAPSED)
                // returns early without truncating.
                updateText(state)
                textHasChanged = false
            }
        }
    }

    public override fun setText(text: CharSequence?, type: BufferType?) {
        // This re-renders with the previous fullText before the new text is stored, and the parent
        // setText then replaces it.
        setCurrentState(State.COLLAPSED)
        super.setText(text, type)

        fullText = super.getText()
        textHasChanged = true
    }

    private fun updateText(state: State) {
        val textToRender: CharSequence = when (state) {
            State.HIDDEN -> fullText
            State.COLLAPSED -> {
                val layout = this.layout
                layout?.let {
                    if (lineCount > this.collapsedLines - 1) {
                        // this is a bit off - we need to subtract ellipsis length
                        // which is done with (-5 - moreText.length)
                        val indexOfEllipsis = layout.getLineEnd(collapsedLines - 1) - moreText.length - 5

                        val collapsed = fullText
                            .subSequence(0, indexOfEllipsis.takeIf { it > 0 } ?: layout.getLineEnd(collapsedLines - 1))
                            .toString().trim()
                        return@let SpannableStringBuilder(collapsed).apply {
                            append(moreText)
                            setSpan(StyleSpan(Typeface.BOLD), collapsed.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    fullText
                } ?: fullText
            }
            State.EXPANDED -> {
                SpannableStringBuilder(fullText).apply {
                    append(if (expandable) resources.getString(R.string.less) else "")
                }
            }
        }
        super.setText(textToRender, BufferType.NORMAL)
    }

    private fun setCurrentState(value: State) {
        if (state == value) return

        val lines = if (value == State.COLLAPSED) collapsedLines else Integer.MAX_VALUE

        maxLines = lines
        onStateChanged?.invoke(value)
        // Renders from the argument because the state field is assigned only afterwards.
        updateText(value)
        state = value
    }

    private fun toggleState() {
        // A non-expandable view can still expand but stays expanded once it has. HIDDEN maps to
        // itself, so clicks on text that fits do nothing.
        if (!expandable && state == State.EXPANDED) return

        val newState: State = when (state) {
            State.COLLAPSED -> State.EXPANDED
            State.EXPANDED -> State.COLLAPSED
            State.HIDDEN -> State.HIDDEN
        }

        setCurrentState(newState)
    }
}
