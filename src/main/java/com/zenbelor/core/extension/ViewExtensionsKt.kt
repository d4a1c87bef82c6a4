/*
 * Extension functions on Android views, text fields, image views, lists and resources that take
 * care of visibility, keyboard, accessibility, touch area and image loading. Image loading sends
 * SVG URLs to Coil and all other sources to Glide, and each loader first returns early if the
 * hosting Activity is destroyed. The accessibility helpers install a new delegate each time they
 * are called, so only the last helper called on a view keeps its behaviour. The list helpers
 * attach scroll listeners that check the layout manager on every scroll callback.
 */
package com.zenbelor.core.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.CoilUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.zenbelor.core.ColorResourceIds
import com.zenbelor.core.FontIds
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView

import de.hdodenhof.circleimageview.CircleImageView

import logging.ErrorLogger

import java.io.File

fun EditText.moveCursorToEnd() {
    // Placing the caret at text.length puts it after the last character, so typing continues from
    // the end of any prefilled text.
    setSelection(text.length)
}

fun View.tintBackground(color: Int) {
    // The background is wrapped and mutated before tinting, so other views that share the same
    // drawable are not recoloured.
    background = background.tintDrawable(color)
}

fun View.postApply(block: View.() -> Unit) {
    post {
        block()
    }
}

fun Drawable.tintDrawable(@ColorInt color: Int): Drawable {
    // mutate() gives this drawable its own state, so the tint does not reach other drawables
    // loaded from the same resource.
    return DrawableCompat.wrap(this).mutate().apply {
        DrawableCompat.setTint(this, color)
    }
}


fun View.showKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun RecyclerView.refreshWithDelay(): Boolean {
    // Returns postDelayed's result, which is true when the runnable was placed in the message
    // queue; x1(0) runs 1500 ms later on the UI thread.
    return postDelayed({
        x1(0)
    }, 1500L)
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

val View.isGone: Boolean
    get() = visibility != View.VISIBLE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisibleIf(state: Boolean) {
    visibility = if (state) View.VISIBLE else View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun TextView.enableLinks() {
    val linkMask = Linkify.ALL
    // autoLinkMask takes effect when text is set, so text already in the view is linked only after
    // it is set again.
    autoLinkMask = linkMask
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(ResourcesCompat.getColor(resources, ColorResourceIds.colorPrimary, null))
}

// Used to extend the size that is clickable in a View, Padding for clicks
fun View.increaseClickableArea(dp: Float) {
    // Converts dp to pixels and truncates; for example, 8dp at density 2.0 gives 16 pixels.
    val pixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()

    (parent as? View)?.let { parentView ->
        parentView.post {
            // This runs after a post to the parent, so the child has been laid out and getHitRect
            // returns its real bounds in the parent's coordinates.
            val rect = Rect()
            getHitRect(rect)
            rect.top -= pixels
            rect.left -= pixels
            rect.bottom += pixels
            rect.right += pixels
            // A parent holds one touch delegate, so calling this on a second child of the same
            // parent replaces the first child's enlarged area.
            parentView.touchDelegate = TouchDelegate(rect, this)
        }
    }
}

@CheckResult
fun Resources.getDimenPixelSize(dimen: String): Int = run {
    // Looks the name up among the platform's "android" dimensions only; an unknown name gives id
    // 0, and getDimensionPixelSize then throws Resources.NotFoundException.
    getDimensionPixelSize(getIdentifier(dimen, "dimen", "android"))
}

fun View.setAccessibilityDescriptionRes(@StringRes descriptionRes: Int) {
    val description = resources.getString(descriptionRes)
    setAccessibilityDescription(description)
}

fun View.setAccessibilityDescription(description: String) {
    // The click action keeps its id, but screen readers speak the given description as the
    // action's label.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View?,
                info: AccessibilityNodeInfoCompat?
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        description
                    )
                )
            }
        }
    )
}

fun View.setAccessibilityFocus(delayMillis: Long = 0L) {
    val focus = { sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
    // A delay of zero or less sends the focus event at once; a positive delay sends it on a posted
    // callback.
    if (delayMillis > 0L) postDelayed({ focus() }, delayMillis) else focus()
}

fun View.setAccessibilityHeading(isHeading: Boolean = true) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View?,
                info: AccessibilityNodeInfoCompat?
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Replaces any delegate set earlier, including one from
                // setAccessibilityDescription.
                info?.isHeading = isHeading
            }
        }
    )
}

fun TextView.setHtmlText(htmlString: String) {
    // Trimming removes the leading and trailing whitespace that the HTML conversion can leave, for
    // example after a closing paragraph tag.
    text = htmlString.asHtmlSpanned().trim()
}

fun TextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(ResourcesCompat.getColor(resources, res, null))
}

fun ImageView.load(
    imageUrl: String,
    dontAnimate: Boolean = false,
    dontTransform: Boolean = false,
    onLoadFailure: () -> Unit = {},
    onLoadSuccess: () -> Unit = {}
) {
    // If the activity is already gone or destroyed, there is no point in loading the image
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    // Svg images are loaded through Coil instead of Glide
    if (imageUrl.isSvgUrl()) {
        // The SVG branch ignores dontAnimate and dontTransform.
        loadSvg(imageUrl, onLoadSuccess, onLoadFailure)
    } else {
        val request = Glide
            .with(this)
            .load(imageUrl)
        if (dontAnimate) {
            request.apply(RequestOptions().dontAnimate())
        }
        if (dontTransform) {
            request.apply(RequestOptions().dontTransform())
        }
        request
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Logs the error and then hands control to the caller's failure callback.
                    ErrorLogger.logError(e)
                    onLoadFailure()
                    return true // Prevent glide from adding placeholders
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    onLoadSuccess()
                    // Returning true below stops Glide from setting the drawable, so it is set
                    // here in a posted call, after onLoadSuccess has already run.
                    post { setImageDrawable(resource) }
                    return true
                }
            }
            ).P0()
    }
}

fun ImageView.loadGlideUrl(
    glideUrl: GlideUrl,
    dontAnimate: Boolean = false,
    dontTransform: Boolean = false
) {
    // If the activity is already gone or destroyed, there is no point in loading the image
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    when {
        // The string form of the GlideUrl decides the route; on the SVG path the headers carried
        // by the GlideUrl are not passed on.
        glideUrl.toStringUrl().isSvgUrl() -> loadSvg(glideUrl.toStringUrl())
        else -> {
            val request = Glide
                .with(this)
                .load(glideUrl)
            if (dontAnimate) {
                request.apply(RequestOptions().dontAnimate())
            }
            if (dontTransform) {
                request.apply(RequestOptions().dontTransform())
            }
            request.into(this)
        }
    }
}

private fun ImageView.loadSvg(
    url: String,
    onLoadSuccess: () -> Unit = {},
    onLoadFailure: () -> Unit = {}
) {
    // If the activity is already gone or destroyed, there is no point in loading the image
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    // A new Coil ImageLoader with an SVG decoder is built for every call, and nothing is shared
    // between calls.
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            add(SvgDecoder(context))
        }.build()
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .listener(object : ImageRequest.Listener {
            // The super calls keep Coil's default listener behaviour before the error is logged
            // and the caller is notified.
            override fun onError(request: ImageRequest, throwable: Throwable) {
                super.onError(request, throwable)
                ErrorLogger.logError(throwable)
                onLoadFailure()
            }

            override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                super.onSuccess(request, metadata)
                onLoadSuccess()
            }
        })
        .build()
    imageLoader.enqueue(imageRequest)
}

private fun String.isSvgUrl() =
    MimeTypeMap.getFileExtensionFromUrl(this) == "svg"

fun ImageView.loadUri(
    uri: Uri,
    dontAnimate: Boolean = false
) {
    // If the activity is already gone or destroyed, there is no point in loading the image
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    // Skipping both the disk and memory caches makes a changed file behind the same uri decode
    // again instead of showing a stale copy.
    val request = Glide
        .with(this)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
    if (dontAnimate) {
        request.apply(RequestOptions().dontAnimate())
    }
    request.into(this)
}

fun ImageView.loadFile(
    file: File,
    dontAnimate: Boolean = false,
    dontTransform: Boolean = false
) {
    // If the activity is already gone or destroyed, there is no point in loading the image
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    // Same cache bypass as loadUri, so rewriting a file at the same path shows its new content.
    val request = Glide
        .with(this)
        .load(file)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
    if (dontAnimate) {
        request.apply(RequestOptions().dontAnimate())
    }
    if (dontTransform) {
        request.apply(RequestOptions().dontTransform())
    }
    request.into(this)
}

fun CircleImageView.loadCircleImage(glideUrl: GlideUrl, @DrawableRes placeholder: Int? = null) {
    // If the activity is already gone or destroyed, there is no point in loading the image
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }
    val request = Glide
        .with(this)
        .asDrawable()
        .load(glideUrl)
    // With a null placeholder nothing is shown while loading.
    placeholder?.let {
        request.placeholder(it)
    }
    request.into(this)
}

fun ImageView.clearImage() {
    // Both loaders are cleared because a load from this file may have gone through either of them.
    CoilUtils.clear(this)
    Glide.with(this.context).clear(this)
    setImageDrawable(null)
}

fun TextView.addOnTextChangedListener(onTextChanged: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only onTextChanged is forwarded; the callback runs on every edit with the whole
            // current text, not with the changed range.
            onTextChanged(s?.toString())
        }
    })
}

fun SubtitleView.applySubtitleStyle() {
    // Keeps the default caption colours and edge style and swaps in the app font only.
    setStyle(
        CaptionStyleCompat(
            CaptionStyleCompat.DEFAULT.foregroundColor,
            CaptionStyleCompat.DEFAULT.backgroundColor,
            CaptionStyleCompat.DEFAULT.windowColor,
            CaptionStyleCompat.DEFAULT.edgeType,
            CaptionStyleCompat.DEFAULT.edgeColor,
            ResourcesCompat.getFont(context, FontIds.subtitleFont),
        )
    )
    // A fixed 14sp size replaces the size that SubtitleView would otherwise scale to the view's
    // height.
    setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
}

fun RecyclerView.addBottomScrollListener(bottomOffset: () -> Int, action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Layout managers that are not LinearLayoutManager make this return without doing
            // anything.
            val layoutManager = layoutManager as? LinearLayoutManager ?: return
            val lastVisibleItemIndex = layoutManager.v0() - 1
            val lastVisibleItemPosition = layoutManager.y2()
            // For example, if v0() returns 20 and y2() returns 16, then 19 − 16 = 3, which is at
            // most the default offset of 5, so action runs.
            val positionDifference = lastVisibleItemIndex - lastVisibleItemPosition

            // bottomOffset is read again on each callback, and action can run on many scroll
            // events in a row while the condition holds.
            if (positionDifference <= bottomOffset()) {
                action()
            }
        }
    })
}

/**
 * Wraps a fixed offset in a lambda so that it fits addBottomScrollListener.
 */
fun RecyclerView.doWhenCloseToBottom(bottomOffset: Int = 5, action: () -> Unit) =
    addBottomScrollListener(
        bottomOffset = { bottomOffset },
        action = action
    )

fun View.announceForAccessibilityRes(@StringRes message: Int) {
    announceForAccessibility(context.getString(message))
}

fun View.setClickToast(messageRes: Int) {
    // The listener replaces any click listener set on this view before.
    setOnClickListener { view ->
        showToastPopup(messageRes, view)
    }
}

private fun showToastPopup(messageRes: Int, view: View) {
    val contentView = LayoutInflater.from(view.context)
        .inflate(LayoutResources.popupMessage, null, false)
        .apply {
            findViewById<TextView>(ResourceIdsMain.popupMessageText).setText(messageRes)
        }
    // The last argument makes the popup focusable, so it takes input focus while it is shown.
    val popup = PopupWindow(
        contentView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    // Anchored below the tapped view; each tap opens another popup.
    popup.showAsDropDown(view)
}
