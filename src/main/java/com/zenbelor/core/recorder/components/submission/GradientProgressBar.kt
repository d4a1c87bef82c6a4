/*
 * Draws an upload progress bar on a canvas: a rounded track, a gradient fill whose width follows
 * the animated progress, and a centred percentage label on top. uploadProgress is a fraction where
 * 1 means full. The fill animates toward each new value over animationDuration ms after
 * animationDelay ms, while the label shows the new target at once. Colours default to app
 * resources when the caller passes none.
 */
package com.zenbelor.core.recorder.components.submission

import android.annotation.SuppressLint
import android.os.Build

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R

@SuppressLint("ResourceType")
@Composable
fun GradientProgressBar(
    uploadProgress: Float,
    indicatorHeight: Dp = 24.dp,
    backgroundIndicatorColor: Color = colorResource(id = R.color.pending_submissions_progress_bar_background),
    gradientColors: List<Color> = listOf(
          colorResource(id = R.color.pending_submissions_brand_blue),
          colorResource(id = R.color.pending_submissions_brand_pink)
    ),
    animationDuration: Int = 1000,
    animationDelay: Int = 0
) {
    val context = LocalContext.current
    // The animation re-targets whenever uploadProgress changes. The canvas reads .value inside its
    // draw block, so each animation frame redraws the fill.
    val animatedProgress = animateFloatAsState(
        targetValue = uploadProgress,
        animationSpec = tween(durationMillis = animationDuration, delayMillis = animationDelay)
    )
    // The label is built from the target, not the animated value, and truncated: 0.456 gives "45%
    // Complete".
    val animatedText = "${(uploadProgress * 100).toInt()}% Complete"
    
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(indicatorHeight)
    ) {
        // Example: progress 0.5 on a 300px-wide canvas fills 150px.
        val progressWidth = animatedProgress.value * size.width
        // One rounded rectangle covering the whole canvas serves both as the track shape and as
        // the clip. This gives the square-edged fill the track's rounded ends. The 25f radius is
        // in pixels, not dp.
        val path = Path().apply {
            addRoundRect(RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                cornerRadius = CornerRadius(25f)
            ))
        }
        // Everything drawn in this block is limited to the rounded track, so a fill wider than the
        // canvas (progress above 1) is cut at its edge.
        clipPath(
            path = path
        ) {
            drawPath(
                path = path,
                color = backgroundIndicatorColor
            )
            // The fill is drawn after the track so it sits on top, growing rightward from the left
            // edge.
            drawRect(
                brush = Brush.linearGradient(gradientColors),
                topLeft = Offset(0f, 0f),
                size = Size(progressWidth, size.height)
            )
        }

        // The label uses the platform canvas and Paint outside the clip. It is drawn after the
        // bar, so it appears over the fill.
        drawIntoCanvas {
            val textX = size.width / 2f
            // drawText takes y as the text baseline. Moving it 5sp below the middle puts the
            // glyphs roughly centred in the bar.
            val textY = size.height / 2f + 5.sp.toPx()
            it.nativeCanvas.apply {
                drawText(
                    animatedText,
                    textX,
                    textY,
                    android.graphics.Paint().apply{
                        // Resources.getFont exists only from API 26, so older devices keep the
                        // Paint's default typeface.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            typeface = context.resources.getFont(R.font.family_bold)
                        }
                        textSize = 20.sp.toPx()
                        color = context.resources.getColor(R.color.white, null)
                        // With centre alignment, textX is the midpoint of the text rather than its
                        // left edge.
                        textAlign = android.graphics.Paint.Align.CENTER
                    }
                )
            }
        }
    }
}
