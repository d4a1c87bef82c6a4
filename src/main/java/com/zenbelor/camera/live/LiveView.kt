/*
 * Overlays a selection frame with action buttons on a separate child view and manages that child's
 * position, scale, rotation and mirror flip. The child is not placed inside this frame: once this
 * view is first laid out, the child is added to the same parent, and a pre-draw listener on the
 * child keeps the frame sized and centred over it whenever the child's transform changes. Button
 * clicks are passed to the parent when it is a ContainerGroup, which decides how to mirror,
 * reorder, duplicate or delete. Transforms are saved through buildTransformationMetadata and
 * restored through applyTransformation or applyTransformationDeferred, and both restore paths post
 * their work to run later on the view's message queue.
 */
package com.zenbelor.camera.live

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.live.containergroup.ContainerGroup
import com.zenbelor.camera.live.containergroup.EditableContainer
import com.zenbelor.camera.ui.extensions.isAccessibilityEnabled
import transformation.TransformationMetadata
import transformation.TransformationSnapshot
import databinding.LiveViewBinding
import liveitem.LiveItem
import accessibility.AccessibilityText

/**
 * Base view that wraps a child view and provides translate, scale, rotate and mirror functions.
 * A mirror is applied by animating a flip around the y axis,
 * or around the x axis depending on the orientations involved.
 */
@SuppressLint("ViewConstructor")
abstract class LiveView(
    context: Context,
    val child: View,
    private val selectable: Boolean = true,
    val liveViewId: String,
    private val childViewSize: Size? = null,
    private val layoutGravity: Int? = null,
    val allowContextView: Boolean = true,
    showChildView: Boolean = true,
    private val isFirstTimeOrientationPortrait: Boolean = true,
    private val orientationRotation: Float = 0f,
    val enableEffectTimer: Boolean = false,
    val showOutlineOnly: Boolean = false,
    var effectMemberId: String = liveViewId,
    val additionalInfo: Map<String, Any?>? = null
) : FrameLayout(context), LiveItem {
    /**
     * Rotation the outline was last laid out for; it is part of the snapshot the pre-draw listener
     * compares against.
     */
    private var baseRotation = 0f
    var hasTranslated = false
        private set
    /**
     * Starts at Defaults.SCALE (0.5), which setupView also applies to the child, and is changed
     * only through setScaleClamped or the transformation paths.
     */
    var scale = Defaults.SCALE
        private set
    /**
     * Mirror state as a Y or X flip angle; it only ever holds 0 or 180, because every update is
     * either a direct assignment of those values or (angle + 180) % 360.
     */
    private var flipAngle = 0f

    /**
     * The setter mirrors the flag onto the move-up button's enabled state, so the button follows
     * the value chosen by the container.
     */
    var canMoveUp: Boolean = false
        set(value) {
            field = value
            binding.moveUpButton.isEnabled = value
        }

    var canMoveDown: Boolean = true
        set(value) {
            field = value
            binding.moveDownButton.isEnabled = value
        }

    /**
     * Upper bound used by setScaleClamped; setLimitMaxSizeForEmoji switches it between 1.5 and
     * 5.0.
     */
    private var maxScale = 5.0f
    private val minScale get() = 0.1f
    /**
     * basePosition, baseScale and baseSize, together with baseRotation, are the snapshot written
     * by updateOutlineLayout and read by the pre-draw listener to detect a changed child.
     */
    private var basePosition: PointF = PointF(0f, 0f)
    private var baseScale: Float = 1f
    private var baseSize: Size = Size(0, 0)

    private var childRotation: Float = 0f
    private var hasBeenPositioned = false

    private var contextViewVisible = false
    /**
     * Cached layout-relative position; buildTransformationMetadata reuses it when set, and
     * applyTransformationAnimated and recalculatePosition overwrite it.
     */
    private var layoutPosition: GroupSettingsState? = null

    private val contentPadding: Int = resources.getDimensionPixelSize(R.dimen.medium_margin)
    private val framePadding = resources.getDimensionPixelSize(R.dimen.frame_padding)
    private val handlePadding = resources.getDimensionPixelSize(R.dimen.handle_padding)

    /**
     * Smallest outline size: both frame paddings plus one handle padding, so an empty or tiny
     * child still gets a usable frame.
     */
    private val minViewOutlineWidth by lazy {
        framePadding * 2 + handlePadding * 1
    }

    private val minStickerContainerHeight by lazy {
        framePadding * 2 + handlePadding * 1
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block runs before
     * binding is inflated; setupView only touches the child, and the listener it installs reaches
     * binding only at draw time.
     */
    init {
        setupView()
    }

    private val binding: LiveViewBinding = LiveViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Views hit-tested by isPointInActionButtons; a button missing here would not count as an
     * action-button touch.
     */
    private val actionButtons = listOf(
        binding.moveUpButton,
        binding.moveDownButton,
        binding.deleteStickerButton,
        binding.mirrorButton,
        binding.duplicateButton,
        binding.effectTimerButton
    )

    /**
     * Both the button rectangle and the point are in screen coordinates, so callers must pass raw
     * screen positions, not positions local to this view.
     */
    private fun containsPoint(button: View, point: Point): Boolean {
        val buttonCoordinates = IntArray(2).also { button.getLocationOnScreen(it) }
        val buttonOutline =
            Rect(
                buttonCoordinates[0],
                buttonCoordinates[1],
                buttonCoordinates[0] + button.width,
                buttonCoordinates[1] + button.height
            )

        return buttonOutline.contains(point.x, point.y)
    }

    /**
     * The X and Y flips share a 150 ms animation, and the listener, which may be null, receives
     * the animation callbacks.
     */
    private fun animateRotationX(animationListener: Animator.AnimatorListener?, angle: Float) =
        child.animate().rotationX(angle).setDuration(150L).setListener(animationListener).start()

    private fun animateRotationY(animationListener: Animator.AnimatorListener?, angle: Float) {
        child.animate().rotationY(angle).setDuration(150L).setListener(animationListener).start()
    }

    /**
     * SCALE is a getter returning 0.5, the initial scale of every child.
     */
    companion object Defaults {

        val SCALE: Float
            get() = 0.5f
    }

    /**
     * Despite the name this sets values directly; the animated part is only that the position is
     * recomputed for the current parent size and orientation from layout-relative x and y. It
     * returns early when the parent is not a ViewGroup.
     */
    private fun applyTransformationAnimated(
        transformationMetadata: TransformationMetadata
    ) {
        val parentView = parent as? ViewGroup ?: return
        val parentHeight = parentView.height
        val parentWidth = parentView.width

        val x = transformationMetadata.x
        val y = transformationMetadata.y

        val parentScreenSize =
            DefaultTelriRenProjectManager(
                parentWidth,
                parentHeight
            )
        val childViewSize =
            DefaultTelriRenProjectManager(
                transformationMetadata.size.width,
                transformationMetadata.size.height
            )

        // The calculator is picked by the orientation the item was first placed in, while
        // isParentPortrait gives the current one, so positions saved in one orientation can be
        // mapped into the other.
        val layoutPreferences =
            LayoutCalculators.forOrientation(isFirstTimeOrientationPortrait)

        val groupSettingsState = GroupSettingsState(x, y)

        val scaledPosition =
            layoutPreferences.computePosition(
                parentSize = parentScreenSize,
                childSize = childViewSize,
                groupSettingsState = groupSettingsState,
                isCurrentOrientationPortrait = isParentPortrait()
            )

        child.x = scaledPosition.x
        child.y = scaledPosition.y

        childRotation =
            layoutPreferences.computeRotation(
                isCurrentOrientationPortrait = isParentPortrait(),
                transformationMetadata = transformationMetadata,
                liveView = this
            )

        scale = scaleX

        child.apply {
            scaleX = transformationMetadata.scaleX
            scaleY = transformationMetadata.scaleY
        }

        // Flipped metadata maps to 180, otherwise 0, which keeps flipAngle in step with the
        // child's rotationY.
        flipAngle = (if (transformationMetadata.flipped) 180f else 0f)
        child.rotationY = flipAngle

        visibility = View.VISIBLE

        // Caching the computed layout position lets buildTransformationMetadata return the same
        // coordinates without re-deriving them from pixels.
        layoutPosition =
            layoutPreferences.computeLayoutPosition(
                parentSize = parentScreenSize,
                childSize = childViewSize,
                position = scaledPosition,
                isCurrentOrientationPortrait = isParentPortrait()
            )
    }

    /**
     * Unlike the animated path, the metadata x and y are used as child pixel positions as they
     * stand, and the rotation is applied to the child at once.
     */
    private fun applyTransformationDirect(
        transformationMetadata: TransformationMetadata
    ) {
        child.x = transformationMetadata.x
        child.y = transformationMetadata.y
        childRotation = transformationMetadata.rotation
        scale = scaleX

        child.apply {
            scaleX = transformationMetadata.scaleX
            scaleY = transformationMetadata.scaleY
        }

        flipAngle = (if (transformationMetadata.flipped) 180f else 0f)
        child.rotationY = flipAngle

        visibility = View.VISIBLE

        setRotationValue(transformationMetadata.rotation)

        hasBeenPositioned = true
    }

    /**
     * This second init block runs after binding has been inflated, which is why the button setup
     * lives here and not in the first block.
     */
    init {
        val childLayoutParams =
            LayoutParams(childViewSize?.width ?: LayoutParams.WRAP_CONTENT, childViewSize?.height ?: LayoutParams.WRAP_CONTENT).apply {
                if (layoutGravity != null) {
                    gravity = layoutGravity
                }
            }

        // The child is added to the parent once this view has been laid out
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the child is added to the parent only once
                // even though layout changes repeat; the child becomes a sibling of this frame,
                // not its child.
                view.removeOnLayoutChangeListener(this)
                (this@LiveView.parent as? ViewGroup)?.addView(child, childLayoutParams)
            }
        })

        if (!showChildView) {
            visibility = GONE
        }
        // The frame is shown at construction only if already selected, the child is not an
        // EditText, and neither context-view rule forbids it.
        setContextViewVisible(
            isSelected && child !is EditText &&
                allowContextView && !showOutlineOnly
        )

        if (showOutlineOnly) {
            showOutlineOnlyMode()
        }
        val accessibilityText = AccessibilityText

        binding.moveUpButton.contentDescription =
            accessibilityText.format(this, StringResources.move_up_button_description)

        binding.moveDownButton.contentDescription =
            accessibilityText.format(this, StringResources.move_down_button_description)

        binding.duplicateButton.contentDescription =
            accessibilityText.format(this, StringResources.duplicate_button_description)

        binding.mirrorButton.contentDescription =
            accessibilityText.format(this, StringResources.mirror_button_description)

        binding.deleteStickerButton.contentDescription =
            accessibilityText.format(this, StringResources.delete_button_description)

        binding.effectTimerButton.contentDescription =
            accessibilityText.format(this, StringResources.effect_timer_button_description)

        // Each action button only forwards to the parent when it is a ContainerGroup; with any
        // other parent the click does nothing.
        binding.mirrorButton.setOnClickListener {
            (parent as? ContainerGroup)?.mirror(this)
        }

        binding.moveUpButton.setOnClickListener {
            (parent as? ContainerGroup)?.moveUp(this)
        }

        binding.moveDownButton.setOnClickListener {
            (parent as? ContainerGroup)?.moveDown(this)
        }

        binding.duplicateButton.setOnClickListener {
            (parent as? ContainerGroup)?.duplicate(this)
        }

        binding.deleteStickerButton.setOnClickListener {
            (parent as? ContainerGroup)?.delete(this)
        }

        // The timer listener is attached only when the timer is enabled; after a click the frame
        // switches to outline-only mode, hiding every action button.
        if (enableEffectTimer) {
            binding.effectTimerButton.setOnClickListener {
                (parent as? ContainerGroup)?.effectTimer(this)
                showOutlineOnlyMode()
            }
        }
    }

    open fun onSelectionChanged(selected: Boolean) {
    }

    open fun isRotatable(): Boolean {
        return false
    }

    open fun onShown() { }

    open fun onHidden() { }

    /**
     * Returns true if the point in screen coordinates lies within one of the action buttons
     */
    fun isPointInActionButtons(point: Point): Boolean {
        // Returns true if any action button contains the point, so a touch there can be told apart
        // from a drag on the item.
        return actionButtons.any { containsPoint(it, point) }
    }

    /**
     * Applies a change in rotation in degrees
     * @param angle in degrees
     */
    fun rotateBy(angle: Float) {
        // When the child is mirrored (rotationY not 0) the angle is subtracted, so a gesture turns
        // the flipped image the way the user sees it. Example: 350 + 20 = 370, and 370 % 360 = 10.
        // Kotlin's % keeps the sign, so -10 % 360 stays -10 and the stored value lies between -360
        // and 360.
        childRotation = if (child.rotationY == 0f) childRotation + angle else childRotation - angle
        childRotation %= 360

        applyRotation()
    }

    /**
     * Scales the view by a delta
     */
    fun scaleBy(factor: Float) = setScaleClamped(scale + factor)

    /**
     * Scales the view by a factor
     */
    fun scaleByFactor(factor: Float) = setScaleClamped(scale * factor)

    /**
     * Translates the view by the raw x and y delta values
     */
    fun translateBy(x: Float, y: Float) {
        // Only the child moves; the frame follows on the next pre-draw through
        // updateOutlineLayout.
        hasTranslated = true
        child.x += x
        child.y += y
    }

    /**
     * The new size is set on the child at once, while the position, scale, rotation and flip are
     * posted, so they are computed in a later message on the UI thread, where parent dimensions
     * are read.
     */
    fun applyTransformation(transformationMetadata: TransformationMetadata) {
        hasTranslated = true

        // A child without layout params gets new ones sized to this frame, which are then
        // overwritten with the metadata size.
        child.layoutParams = (child.layoutParams ?: ViewGroup.LayoutParams(
            width,
            height
        )).apply {
            width = transformationMetadata.size.width
            height = transformationMetadata.size.height
        }

        post {
            applyTransformationAnimated(
                transformationMetadata
            )
        }

        // Set here synchronously, unlike the deferred path, which marks the view positioned only
        // when its posted block runs.
        hasBeenPositioned = true
    }

    /**
     * Same size handling as applyTransformation, but the posted work uses the metadata coordinates
     * and rotation directly instead of recomputing them for the parent.
     */
    fun applyTransformationDeferred(transformationMetadata: TransformationMetadata) {
        hasTranslated = true
        child.layoutParams = (child.layoutParams ?: ViewGroup.LayoutParams(
            width,
            height
        )).apply {
            width = transformationMetadata.size.width
            height = transformationMetadata.size.height
        }

        post {
            applyTransformationDirect(
                transformationMetadata
            )
        }
    }

    /**
     * Sets the rotation of the child view in degrees
     */
    fun setRotationValue(rotation: Float) {
        this.childRotation = rotation
        applyRotation()
    }

    /**
     * Updates the child view rotation with the stored rotation
     */
    private fun applyRotation() {
        child.rotation = childRotation
    }

    /**
     * Scales the view to the requested factor if it lies within the min and max scale
     * @param factor of the raw view size
     */
    fun setScaleClamped(factor: Float) {
        if (factor <= this.maxScale && factor >= this.minScale) {
            this.scale = factor
            child.apply {
                scaleX = factor
                scaleY = factor
            }
        }
    }

    /**
     * Sets the position of the child view
     */
    fun setPosition(x: Float, y: Float) {
        child.x = x
        child.y = y
    }

    /**
     * The cast throws if this view has no ViewGroup parent, so call it only while attached. When
     * no position is cached, one is computed from the child's current pixels and kept for later
     * calls.
     */
    fun buildTransformationMetadata(
        isFirstTimeOrientationPortrait: Boolean,
        isCurrentOrientationPortrait: Boolean
    ): TransformationMetadata {
        val parentView = parent as ViewGroup
        val layoutPreferences = LayoutCalculators.forOrientation(isFirstTimeOrientationPortrait)
        layoutPosition =
            layoutPosition
                ?: layoutPreferences.computeLayoutPosition(
                    parentSize = DefaultTelriRenProjectManager(
                        parentView.width,
                        parentView.height
                    ),
                    childSize = DefaultTelriRenProjectManager(
                        child.width,
                        child.height
                    ),
                    position = GroupSettingsState(child.x, child.y),
                    isCurrentOrientationPortrait = isCurrentOrientationPortrait
                )

        return TransformationMetadata(
            scaleX = child.scaleX,
            scaleY = child.scaleY,
            rotation = childRotation,
            x = layoutPosition?.x ?: 0f,
            y = layoutPosition?.y ?: 0f,
            flipped = child.rotationY != 0f,
            size = Size(child.width, child.height)
        )
    }

    /**
     * Sizes the outline to the child's hit rect, which includes its scale and rotation, plus
     * content padding on each side, then centres this frame on the child. Example with a 100 x 60
     * rect and contentPadding 8: the outline becomes 116 x 76, or the minimum if larger.
     */
    private fun updateOutlineLayout() {
        val visibleChild = child
        val initialRect = Rect()
        visibleChild.getHitRect(initialRect)

        binding.viewOutline.layoutParams =
            binding.viewOutline.layoutParams.apply {
                width = (initialRect.width() + contentPadding * 2).coerceAtLeast(
                    minViewOutlineWidth
                )
                height = (initialRect.height() + contentPadding * 2).coerceAtLeast(
                    minStickerContainerHeight
                )
            }

        // The frame height depends on the timer: with it, twice the content and frame paddings are
        // added; without it, once each.
        layoutParams = layoutParams.apply {
                width = binding.viewOutline.layoutParams.width + framePadding * 2 + handlePadding * 2
                height =
                    if (enableEffectTimer) {
                        binding.viewOutline.layoutParams.height + contentPadding * 2 +
                            framePadding * 2
                    } else {
                        binding.viewOutline.layoutParams.height + contentPadding + framePadding
                    }
            }

        val centerX = initialRect.left + initialRect.width() * 0.5f
        val centerY = initialRect.top + initialRect.height() * 0.5f

        x = centerX - layoutParams.width * 0.5f
        // With the timer the whole frame is centred on the child and shifted down by half a frame
        // padding; without it, the outline's height alone is centred on the child's centre.
        y =
            if (enableEffectTimer) {
                centerY - layoutParams.height * 0.5f + framePadding * 0.5f
            } else {
                centerY - binding.viewOutline.layoutParams.height * 0.5f
            }

        // Refreshing the snapshot makes the pre-draw check false until the child changes again, so
        // the layout is not redone every frame.
        basePosition = PointF(child.x, child.y)
        baseScale = visibleChild.scaleX
        baseRotation = visibleChild.rotation
        baseSize = Size(width, height)
    }

    private fun setupView() {
        child.apply {
            importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusableInTouchMode = true
            scaleX = scale
            scaleY = scale

            // The integer focusable property exists only on API 26 and later; older versions rely
            // on isFocusableInTouchMode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusable = View.FOCUSABLE
            }

            // Relayout the outline whenever the child's transform or size has changed
            viewTreeObserver.addOnPreDrawListener {
                if (scaleX != baseScale ||
                    rotation != baseRotation ||
                    x != basePosition.x ||
                    y != basePosition.y ||
                    Size(width, height) != baseSize
                ) {
                    updateOutlineLayout()
                }
                // Returning true lets the current draw go ahead.
                true
            }
        }
    }

    /**
     * Buttons are made INVISIBLE, not GONE, so they keep their layout space while the outline
     * switches to the active drawable.
     */
    fun showOutlineOnlyMode() {
        binding.mirrorButton.visibility = INVISIBLE
        binding.moveUpButton.visibility = INVISIBLE
        binding.moveDownButton.visibility = INVISIBLE
        binding.deleteStickerButton.visibility = INVISIBLE
        binding.duplicateButton.visibility = INVISIBLE
        binding.effectTimerButton.visibility = INVISIBLE

        binding.viewOutline.visibility = VISIBLE
        binding.viewOutline.setBackgroundResource(R.drawable.sticker_outline_active)
    }

    /**
     * Refreshes the cached layout position from the child's current pixels, so the next
     * buildTransformationMetadata reflects moves made since it was last cached.
     */
    fun recalculatePosition() {
        val layoutPreferences = LayoutCalculators.forOrientation(isFirstTimeOrientationPortrait)
        val parentView = parent as ViewGroup
        val updatedPosition =
            layoutPreferences.computeLayoutPosition(
                parentSize = DefaultTelriRenProjectManager(parentView.width, parentView.height),
                childSize = DefaultTelriRenProjectManager(child.width, child.height),
                position = GroupSettingsState(child.x, child.y),
                isCurrentOrientationPortrait = isParentPortrait()
            )
        layoutPosition = updatedPosition
    }

    /**
     * A square parent counts as landscape: 1080 x 1920 gives true, 1000 x 1000 gives false. The
     * cast throws if the view is not attached to a ViewGroup.
     */
    private fun isParentPortrait(): Boolean {
        val parentView = parent as ViewGroup
        return parentView.width < parentView.height
    }

    /**
     * Hiding always goes through, but showing is refused when context views are not allowed, or
     * when the child is an EditText and the parent reports it is editing. Each call resets the
     * outline to the selected drawable, replacing the outline-only one.
     */
    fun setContextViewVisible(visible: Boolean) {
        if (visible && !allowContextView) return

        if (visible && child is EditText) {
            val containerGroup = parent as? EditableContainer

            if (containerGroup?.isEditing() == true) {
                return
            }
        }

        binding.viewOutline.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewOutline.setBackgroundResource(R.drawable.outline_border_selected)
        binding.mirrorButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.moveUpButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.moveDownButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.deleteStickerButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.duplicateButton.visibility = if (visible) View.VISIBLE else View.GONE

        if (enableEffectTimer) {
            binding.effectTimerButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // With accessibility on, the buttons' selected state is cleared each time the context view
        // changes.
        if (context.isAccessibilityEnabled()) {
            binding.mirrorButton.isSelected = false
            binding.moveUpButton.isSelected = false
            binding.moveDownButton.isSelected = false
            binding.deleteStickerButton.isSelected = false
            binding.duplicateButton.isSelected = false

            if (enableEffectTimer) {
                binding.effectTimerButton.isSelected = false
            }
        }

        this.contextViewVisible = visible
    }

    /**
     * Lowering the limit first shrinks an item above 1.5 down to 1.5, while maxScale still has its
     * old value, then caps later scaling at 1.5. Lifting the limit restores 5.0 without changing
     * the current scale.
     */
    fun setLimitMaxSizeForEmoji(limit: Boolean) {
        maxScale = if (limit) {
            if (scale > 1.5f) {
                setScaleClamped(1.5f)
            }
            1.5f
        } else {
            5.0f
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // An EditText is not framed on the selection that arrives before it has been positioned;
        // any later selection or transformation shows the frame as usual.
        if (child is EditText && !hasBeenPositioned) {
            // Ignore initial selection
        } else {
            setContextViewVisible(selected)
        }

        // Any selection marks the view as positioned, so later selection changes of an EditText
        // toggle the frame.
        if (selected) {
            hasBeenPositioned = true
        }
    }

    fun isSelectable(): Boolean {
        return selectable
    }

    /**
     * True while flipAngle is 180, that is after an odd number of flips.
     */
    fun isRotated(): Boolean {
        return flipAngle != 0f
    }

    /**
     * The X axis is used when the target and current rotations differ in being landscape; the Y
     * axis is used when both are landscape, both are portrait, the target is null or it equals the
     * current rotation.
     */
    fun rotate(
        listener: Animator.AnimatorListener,
        rotation: Rotation?,
        currentRotation: Rotation
    ) {
        flipAngle = (flipAngle + 180) % 360

        if (rotation != null && rotation != currentRotation) {
            if (rotation.isLandscape() && !currentRotation.isLandscape()) {
                animateRotationX(listener, flipAngle)
            } else if (rotation.isLandscape() && currentRotation.isLandscape()) {
                animateRotationY(listener, flipAngle)
            } else if (!rotation.isLandscape() && currentRotation.isLandscape()) {
                animateRotationX(listener, flipAngle)
            } else {
                animateRotationY(listener, flipAngle)
            }
        } else {
            animateRotationY(listener, flipAngle)
        }
    }

    /**
     * Each call toggles the Y flip between 0 and 180 and animates it; the pre-draw listener then
     * refreshes the frame.
     */
    fun mirror(listener: Animator.AnimatorListener? = null) {
        flipAngle = (flipAngle + 180) % 360
        animateRotationY(listener, flipAngle)
    }

    /**
     * Subclasses produce their own snapshot type, taking the same orientation flags as
     * buildTransformationMetadata.
     */
    abstract fun createTransformationMetadata(
        isFirstTimeOrientationPortrait: Boolean,
        isCurrentOrientationPortrait: Boolean
    ): TransformationSnapshot
}
