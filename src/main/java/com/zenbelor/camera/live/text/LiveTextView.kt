/*
 * Turns a LiveEditText into a movable live text overlay and styles it from a LiveTextConfig: font,
 * alignment, text color, outline or drop shadow, and a rounded background span. Assigning
 * textConfig or calling setTextSize reruns applyTextConfig, which also records which colors differ
 * from the initial config. Selection, show and hide callbacks go through startEditing and
 * endEditing. These save the child's position and rotation, animate it to a target the parent
 * interactor supplies, and may later animate it back. A TextWatcher installed in init keeps the
 * hint, padding, emoji size limit, multiline state and parent notifications in step with the typed
 * text.
 */
package com.zenbelor.camera.live.text

import accessibility.AccessibilityText
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.zenbelor.camera.core.live.text.LiveTextAlignment
import com.zenbelor.camera.core.live.text.LiveTextColor
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.live.text.LiveTextFont
import com.zenbelor.camera.core.live.text.LiveTextStrokeType
import com.zenbelor.camera.live.AppDimens
import com.zenbelor.camera.live.LiveView
import com.zenbelor.camera.live.StringResources
import com.zenbelor.camera.live.containergroup.LiveViewParentInteractor
import com.zenbelor.camera.ui.extensions.setAccessibilityText
import emoji.EmojiPresenceChecker
import listener.LiveViewListener
import metadata.LiveViewData
import metadata.TransformationMetadata
import span.LiveTextBackgroundSpan

@SuppressLint("ViewConstructor")
class LiveTextView(
    context: Context,
    private val liveViewListener: LiveViewListener,
    private val initialTextConfig: LiveTextConfig,
    private val editTextChild: LiveEditText = LiveEditText(context, null),
    liveViewId: String,
    layoutGravity: Int?,
    val showChild: Boolean = true,
    isFirstTimeOrientationPort: Boolean,
    enableEffectTimer: Boolean = false,
    showOutlineOnly: Boolean = false,
    isSelectable: Boolean = true,
    allowContextView: Boolean = true,
    orientationRotation: Float = 0f,
    maxWidth: Int? = null
) : LiveView(
    context,
    editTextChild,
    isSelectable,
    liveViewId,
    layoutGravity = layoutGravity,
    allowContextView = allowContextView,
    showChild = showChild,
    isFirstTimeOrientationPort = isFirstTimeOrientationPort,
    orientationRotation = orientationRotation,
    enableEffectTimer = enableEffectTimer,
    showOutlineOnly = showOutlineOnly
) {
    /**
     * Centre of the child at the editing target, set by startEditing and read by relativeCenter;
     * null until the first edit starts.
     */
    private var anchorX: Float? = null
    private var anchorY: Float? = null

    /**
     * Centre of the child where it sat just before editing started.
     */
    private var centerX: Float? = null
    private var centerY: Float? = null

    /**
     * Set to true once the applied config's color differs from initialTextConfig; nothing here
     * resets these flags to false.
     */
    var hasChangedTextColor: Boolean = false
        private set

    var hasChangedStrokeColor: Boolean = false
        private set

    var hasChangedBackgroundColor: Boolean = false
        private set

    /**
     * Captured by startEditing and restored by endEditing.
     */
    var savedRotation: Float = 0f
    var savedXPosition: Float? = null
    var savedYPosition: Float? = null
    var savedStackPosition: Int? = null

    var isEditing = false

    /**
     * The setter passes the new field value to applyTextConfig, so every assignment restyles the
     * child at once.
     */
    var textConfig = initialTextConfig
        set(value) {
            field = value
            applyTextConfig(editTextChild, textConfig)
        }

    /**
     * True when two line heights plus vertical padding fit in the measured height, e.g. 40 + 40 +
     * 10 + 10 = 100 <= 100; it depends on measurement, so the watcher reads it in a posted
     * callback.
     */
    val hasMultipleLines: Boolean
        get() = editTextChild.lineHeight + editTextChild.lineHeight + editTextChild.paddingBottom + editTextChild.paddingTop <= editTextChild.measuredHeight

    /**
     * Makes the next onTextChanged skip the parent notification and blocks the hint; onTextChanged
     * clears it again.
     */
    var textSetByMetadata = false
    val text get() = editTextChild.text?.toString()

    /**
     * applyTextConfig writes the hint only while this is true.
     */
    private var hintShown: Boolean = false
    private var hintText: String? = null

    var emojiPresenceChecker: EmojiPresenceChecker? = null

    /**
     * Passed to LiveTextBackgroundSpan and rescaled by setTextSize; shadowSize starts at twice
     * bgPadding.
     */
    var bgPadding: Int = 10
    var bgRadius: Int = 20
    var shadowSize: Float = bgPadding * 2f
    /**
     * Captured before applyTextConfig sets the background to null, so it can be restored when the
     * text becomes empty.
     */
    private val originalBackground: Drawable? = editTextChild.background

    /**
     * Remembers the last check result so onEnable and onDisable fire only on transitions.
     */
    private var easterEggActive: Boolean = false

    /**
     * Ratio from the most recent setTextSize call only, not a running total; updatePadding scales
     * by it.
     */
    var fontSizePercentChange = 1.0
        private set

    /**
     * Ends editing when the view is hidden, if the parent is a LiveViewParentInteractor.
     */
    override fun onViewHidden() {
        setContextViewVisible(false)
        editTextChild.clearFocus()
        (parent as? LiveViewParentInteractor)?.also { endEditing(it) }
    }

    /**
     * The context view is shown only while unselected; without an interactor parent, only its
     * visibility changes.
     */
    override fun onViewSelectionChanged(viewSelected: Boolean) {
        setContextViewVisible(!viewSelected)
        val parentInteractor = parent as? LiveViewParentInteractor ?: return
        if (viewSelected) {
            startEditing(parentInteractor)
        } else {
            endEditing(parentInteractor)
        }
    }

    /**
     * Editing resumes on show only if the parent reports editing is already active.
     */
    override fun onViewShown() {
        setContextViewVisible(true)
        val parentInteractor = parent as? LiveViewParentInteractor ?: return
        if (parentInteractor.isEditingActive()) {
            startEditing(parentInteractor)
        }
    }

    /**
     * The default argument reuses the stored hint. The hint is stored every time but shown only
     * when allowed, the text was not set from metadata, and the field is empty or holds only a
     * newline.
     */
    fun setHintText(hint: String? = hintText, allowHint: Boolean = false) {
        hintText = hint
        if (!textSetByMetadata && allowHint && isRotatable()) {
            hintShown = true
            applyTextConfig(editTextChild, textConfig)
        }
    }

    /**
     * The guard stops a second call from overwriting the saved pre-edit position with the target
     * position.
     */
    private fun startEditing(parentInteractor: LiveViewParentInteractor) {
        if (isEditing) return

        // The interactor is told first, before the target coordinates are read from it.
        parentInteractor.beginEditing(this)

        savedXPosition = child.x
        savedYPosition = child.y
        centerX = child.x + child.width / 2f
        centerY = child.y + child.height / 2f
        savedRotation = child.rotation

        val targetX = parentInteractor.getTargetX(this)
        val targetY = parentInteractor.getTargetY(this)

        // Anchor is the child's centre once it reaches the target, e.g. targetX 300 with width 100
        // gives 350.
        anchorX = targetX + child.width / 2f
        anchorY = targetY + child.height / 2f

        // Rotation is always animated to 0 while editing.
        animateChild(targetX, targetY, 0f)

        isEditing = true
        liveViewListener.setEditingState(true)
    }

    /**
     * The state and listener are reset even when no restore animation runs, which happens when
     * hasTranslated is false.
     */
    private fun endEditing(parentInteractor: LiveViewParentInteractor) {
        if (!isEditing) return

        parentInteractor.endEditing(this)
        isEditing = false

        liveViewListener.setEditingState(false)

        if (!hasTranslated) return

        animateChild(toX = savedXPosition, toY = savedYPosition, rotation = savedRotation)
    }

    /**
     * Null coordinates fall back to 0f; ViewPropertyAnimator starts on its own.
     */
    private fun animateChild(toX: Float?, toY: Float?, rotation: Float) {
        child.animate()
            .x(toX ?: 0f)
            .y(toY ?: 0f)
            .rotation(rotation)
    }

    /**
     * Maps the current child centre back through the editing offset and returns it as fractions of
     * the parent size. Example: saved centre 300, anchor 500, child centre at target 500 gives 300
     * + 500 - 500 = 300, so 0.3 of a 1000 wide parent. Before any edit, both anchor and centre
     * fall back to the current centre, leaving it unchanged.
     */
    fun relativeCenter(parentWidth: Int, parentHeight: Int): Pair<Double, Double> {
        val left = child.x
        val top = child.y
        val width = child.width
        val height = child.height

        val childAdjustedX = left.toDouble() + width / 2.0
        val childAdjustedY = top.toDouble() + height / 2.0

        val xOnParent = anchorX?.toDouble() ?: childAdjustedX
        val yOnParent = anchorY?.toDouble() ?: childAdjustedY

        val xOnChild = centerX?.toDouble() ?: childAdjustedX
        val yOnChild = centerY?.toDouble() ?: childAdjustedY

        val childDistanceFromFocal = xOnChild + childAdjustedX - xOnParent
        val childDistanceFromFocalY = yOnChild + childAdjustedY - yOnParent

        val viewPercentOfWindowX: Double = childDistanceFromFocal / parentWidth
        val viewPercentOfWindowY: Double = childDistanceFromFocalY / parentHeight

        return Pair(viewPercentOfWindowX, viewPercentOfWindowY)
    }

    /**
     * True for empty text or a lone newline; it also gates hint display.
     */
    override fun isRotatable(): Boolean {
        return editTextChild.text.isNullOrEmpty() || editTextChild.text.toString() == "\n"
    }

    /**
     * The flag is stored as textSetByMetadata, so true suppresses the parent notification for the
     * resulting change. The cursor goes to the end, or to 0 for null.
     */
    fun setTextFromMetadata(text: String?, notifyParent: Boolean = true) {
        textSetByMetadata = notifyParent
        editTextChild.setText(text)
        editTextChild.setSelection(text?.length ?: 0)
    }

    fun setEditTextEnabled(enabled: Boolean) {
        editTextChild.isEnabled = enabled
    }

    private fun applyTextConfig(
        editText: LiveEditText,
        config: LiveTextConfig
    ) {
        // Comparisons are against initialTextConfig, so a flag stays set even if the color is
        // later changed back.
        if (config.textColor != initialTextConfig.textColor) {
            hasChangedTextColor = true
        }
        if (config.outlineColor != initialTextConfig.outlineColor) {
            hasChangedStrokeColor = true
        }
        if (config.backgroundColor != initialTextConfig.backgroundColor) {
            hasChangedBackgroundColor = true
        }

        // Padding is refreshed first so it tracks fontSizePercentChange.
        updatePadding()

        editText.typeface = config.font.resource
        editText.includeFontPadding = config.font.includeFontPadding

        when (config.alignment) {
            LiveTextAlignment.START -> editText.gravity = Gravity.START
            LiveTextAlignment.CENTER -> editText.gravity = Gravity.CENTER_HORIZONTAL
            LiveTextAlignment.END -> editText.gravity = Gravity.END
        }

        val textColor = config.textColor
        val strokeType = config.font.strokeType

        editText.setTextColor(textColor.getColor(editText.context))

        val outlineColor = config.outlineColor
        // With a drop shadow, the outline color feeds a shadow at intensity 2 and the stroke is
        // hidden. Otherwise the outline becomes the stroke and the shadow is transparent.
        if (strokeType == LiveTextStrokeType.DROP_SHADOW) {
            editText.setShadowLayer(shadowSize, 0f, 0f, outlineColor?.getColor(editText.context) ?: 0)
            editText.setShadowIntensityFactor(2)
            editText.setStrokeColor(Color.TRANSPARENT)
        } else {
            editText.setShadowLayer(shadowSize, 0f, 0f, Color.TRANSPARENT)
            editText.setShadowIntensityFactor(1)
            editText.setStrokeColor(outlineColor?.getColor(editText.context) ?: Color.TRANSPARENT)
        }

        // A span is built only for a non-transparent background; null makes later steps skip it.
        val backgroundColor = config.backgroundColor?.getColor(editText.context) ?: Color.TRANSPARENT
        val bgSpan = LiveTextBackgroundSpan(backgroundColor, bgPadding, bgRadius)
            .takeIf { backgroundColor != Color.TRANSPARENT }

        bgSpan?.setAlignment(config.alignment)

        // The hint takes the text color and the same background span; a null hintText clears the
        // hint.
        if (hintShown) {
            editText.hint = hintText?.let {
                editText.setHintTextColor(config.textColor.getColor(editText.context))
                SpannableString(it).apply {
                    setSpan(
                        bgSpan,
                        0,
                        it.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }

        // textCursorDrawable exists only from API 29, so older devices keep their default cursor
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.textCursorDrawable?.setTint(contrastColorFor(config.backgroundColor))
        }

        // removes the default edittext background drawable
        editText.background = null

        // Old background spans are removed before one span is added over the whole text, so
        // repeated calls never stack spans.
        val text = editText.text ?: return

        text.getSpans(0, text.length, LiveTextBackgroundSpan::class.java).forEach {
            text.removeSpan(it)
        }

        if (bgSpan != null) {
            text.setSpan(
                bgSpan,
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Captures the current text, config and pixel text size together with the transformation for
     * this view.
     */
    override fun createTransformationMetadata(
        isFirstTimeOrientationPortrait: Boolean,
        isCurrentOrientationPortrait: Boolean
    ) = TransformationMetadata(
        liveViewId = liveViewId,
        LiveViewData.Text(
            text,
            textConfig,
            editTextChild.textSize
        ),
        transformation = buildTransformationMetadata(
            isFirstTimeOrientationPortrait,
            isCurrentOrientationPortrait
        ),
        canBeClicked = true,
        allowContextView = allowContextView
    )

    /**
     * applyTextConfig runs afterwards so the styling is reapplied without the hint.
     */
    private fun clearHint() {
        hintShown = false
        editTextChild.hint = null
        applyTextConfig(editTextChild, textConfig)
    }

    @Suppress("MagicNumber")
    private fun updatePadding() {
        val inset = (10 * fontSizePercentChange).toInt()
        editTextChild.setPadding(inset, inset, inset, inset)
    }

    fun getTextSize(): Float {
        return editTextChild.textSize
    }

    /**
     * The ratio is taken against the old size, so it must be computed before setTextSize. Example:
     * 40 to 60 gives 1.5, so bgPadding 10 becomes 15, bgRadius 20 becomes 30, and shadowSize
     * becomes 30; each step truncates to Int and compounds.
     */
    fun setTextSize(newSize: Float) {
        fontSizePercentChange = newSize.toDouble() / editTextChild.textSize
        bgPadding = (bgPadding * fontSizePercentChange).toInt()
        bgRadius = (bgRadius * fontSizePercentChange).toInt()
        shadowSize = bgPadding * 2f
        editTextChild.strokeWidth = (editTextChild.strokeWidth * fontSizePercentChange).toFloat()
        editTextChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
        applyTextConfig(editTextChild, textConfig)
    }

    /**
     * Black only when the color is known not to be accessible on black; null or accessible colors
     * give white.
     */
    private fun contrastColorFor(color: LiveTextColor?): Int {
        return when (color?.isAccessibleOnBlackBackground(context) == false) {
            true -> Color.BLACK
            else -> Color.WHITE
        }
    }


    /**
     * Runs only for fonts with an easterEggConfig; the supplier reads textConfig when it is
     * invoked, not when it is created.
     */
    private fun runEasterEggCheck(newText: String, textFont: LiveTextFont) {
        textFont.easterEggConfig?.also { eeConfig ->

            val shouldEnableEegg = eeConfig.check(newText)

            val configSupplier: () -> LiveTextConfig = { textConfig }

            when {
                shouldEnableEegg && !easterEggActive -> eeConfig.onEnable(configSupplier, editTextChild)
                !shouldEnableEegg && easterEggActive -> eeConfig.onDisable(configSupplier, editTextChild)
            }

            easterEggActive = shouldEnableEegg
        }
    }

    /**
     * Initial styling before any config change; requestFocus lets the field take input right away.
     */
    init {
        editTextChild.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        editTextChild.setTextColor(textConfig.textColor.getColor(context))
        editTextChild.setTextSize(resources.getDimension(AppDimens.liveTextDefaultSize))
        editTextChild.requestFocus()
        editTextChild.setElegantTextHeight(true)
        editTextChild.includeFontPadding = false
        editTextChild.setShadowLayer(shadowSize, 0f, 0f, Color.TRANSPARENT)

        editTextChild.addTextChangedListener(
            object : TextWatcher {
                // The multiline check is posted so hasMultipleLines reads measuredHeight after
                // layout.
                override fun afterTextChanged(editable: Editable?) {
                    runEasterEggCheck(editable?.toString().orEmpty(), textConfig.font)
                    post { notifyMultiline(this@LiveTextView) }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

                // The parent is notified before the flag is reset at the end of this method.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!textSetByMetadata) {
                        (parent as? LiveViewParentInteractor)?.notifyTextChanged(text.toString(), this@LiveTextView)
                    }
                    if (text == null) return
                    // Empty text restores the original background, re-offers the hint and resets
                    // padding. An insertion that replaced nothing, such as the first typed
                    // character, clears the hint.
                    if (text.isEmpty()) {
                        editTextChild.background = originalBackground
                        setHintText(allowHint = true)
                        updatePadding()
                    } else if (before == 0) {
                        clearHint()
                    }
                    // Limits the maximum size when the checker finds emoji; with no checker, the
                    // limit is off.
                    setLimitMaxSizeForEmoji(emojiPresenceChecker?.check(text) == true)
                    textSetByMetadata = false
                }

                private fun notifyMultiline(liveTextView: LiveTextView) {
                    liveTextView.liveViewListener.onHasMultipleLinesChanged(liveTextView.hasMultipleLines)
                }
            }
        )

        // The description is built once, from the text present at construction.
        editTextChild.contentDescription =
            AccessibilityText.describe(this, StringResources.liveTextContentDescription, editTextChild.text)
        editTextChild.setAccessibilityText(StringResources.liveTextAccessibilityText)

        // maxWidth applies only when given; the minimum width always comes from a dimension
        // resource.
        maxWidth?.also {
            editTextChild.maxWidth = it
        }
        editTextChild.minWidth = context.resources.getDimension(AppDimens.liveTextMinWidth).toInt()
    }

    companion object
}
