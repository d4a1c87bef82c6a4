/*
 * Holds six prebuilt composable pieces of a topic detail screen: a small cropped topic image, a
 * one-line "Moderated" chip label and four tinted icons. Each is created once as a keyed
 * composable lambda and exposed as a plain function value. Every lambda follows the same path: it
 * reads the incoming change flags and the composer's skipping state, then either skips its group
 * or emits its UI. The emission is bracketed by trace start and end calls that run only while
 * tracing is active. Only the chip label takes a RowScope receiver, so it must be invoked inside a
 * Row for its weight modifier to apply.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppColors
import com.zenbelor.core.AppDrawables
import com.zenbelor.core.AppFonts
import com.zenbelor.core.AppStrings
import com.zenbelor.core.util.glide.FlipImage

/**
 * Each field is built once when the object initialises, and every read returns that same instance.
 * The unchecked casts narrow each returned lambda instance to a plain function type so callers can
 * invoke it directly.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsTopicDetailScreenKt {
    /**
     * The number given to composableLambdaInstance reappears as the first argument to
     * traceEventStart, so the trace entry and the lambda share one key. The group is skipped only
     * when nP has bit 1 set and bits 0 and 3 clear. For example, nP = 2 gives 2 and 11 = 2, so a
     * skipping composer skips, while nP = 3 gives 3 and the image is emitted again.
     */
    val imageLambda: (Composer, Int) -> Unit = composableLambdaInstance(-556334270, false) { restartableComposable: Composer, nP: Int ->
        if ((nP and 11) == 2 && restartableComposable.skipping) {
            restartableComposable.skipToGroupEnd()
        } else {
            // Start and end are guarded by the same isTraceInProgress test, so each traced
            // emission gets a matching traceEventEnd after the UI call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -556334270,
                    nP,
                    -1,
                    "com.zenbelor.core.topic.detail.ComposableSingletons\$TopicDetailScreenKt.lambda-1.<anonymous> (TopicDetailScreen.kt:215)"
                )
            }
            // size fixes the box at 24dp, and padding then insets it by 5dp per side, so the
            // cropped image and its clip cover 14dp. RoundedCornerShape(25) rounds each corner by
            // 25 percent of that, which is 3.5dp.
            FlipImage(
                AppDrawables.topicImage,
                stringResource(
                    id = AppStrings.topicImageDescription
                ),
                Modifier.size(24.dp).padding(5.dp)
                    .clip(RoundedCornerShape(25)),
                ContentScale.Crop
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val moderatedChipLambda: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -226509653,
        false
    ) { m: RowScope, restartableComposable: Composer, nP: Int ->
        // Marks the scope as changed or unchanged when the caller left it undecided
        var dirty = nP
        // Only the low bits tested by 14 carry the receiver's state. When they are all zero, the
        // composer is asked whether m changed, and the answer sets bit 2 (value 4) or bit 1 (value
        // 2).
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (restartableComposable.changed(m)) 4 else 2)
        }
        // Worked case: nP = 16 passes the first test, since 16 and 14 = 0. If m is unchanged,
        // dirty becomes 18, and 18 and 91 = 18, so a skipping composer skips. If m changed, dirty
        // becomes 20, and 20 and 91 = 16, so the label is emitted.
        if ((dirty and 91) == 18 && restartableComposable.skipping) {
            restartableComposable.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace records nP as received, not the adjusted dirty value.
                traceEventStart(
                    -226509653,
                    nP,
                    -1,
                    "com.zenbelor.core.topic.detail.ComposableSingletons\$TopicDetailScreenKt.lambda-2.<anonymous> (TopicDetailScreen.kt:227)"
                )
            }
            // weight with fill set to false lets the label take at most its share of the row
            // without being stretched to fill it. Combined with maxLines 1 and Ellipsis, a narrow
            // row truncates the label instead of wrapping it.
            Text(
                text = "Moderated",
                modifier = with(m) { Modifier.weight(1.0f, false) },
                color = colorResource(AppColors.chipContent),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(AppFonts.chipLabel)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Icons 3 to 6 share this layout. They use the same skip test as imageLambda and the
     * chipContent tint used by the chip label, and they differ only in drawable and description.
     */
    val icon3Lambda: (Composer, Int) -> Unit = composableLambdaInstance(-1605397722, false) { restartableComposable: Composer, nP: Int ->
        if ((nP and 11) == 2 && restartableComposable.skipping) {
            restartableComposable.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1605397722,
                    nP,
                    -1,
                    "com.zenbelor.core.topic.detail.ComposableSingletons\$TopicDetailScreenKt.lambda-3.<anonymous> (TopicDetailScreen.kt:241)"
                )
            }
            Icon(
                painter = painterResource(id = AppDrawables.icon3),
                contentDescription = stringResource(
                    id = AppStrings.icon3Description
                ),
                tint = colorResource(AppColors.chipContent)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Same steps as icon3Lambda, using the icon4 drawable and description.
     */
    val icon4Lambda: (Composer, Int) -> Unit = composableLambdaInstance(-827354763, false) { restartableComposable: Composer, nP: Int ->
        if ((nP and 11) == 2 && restartableComposable.skipping) {
            restartableComposable.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -827354763,
                    nP,
                    -1,
                    "com.zenbelor.core.topic.detail.ComposableSingletons\$TopicDetailScreenKt.lambda-4.<anonymous> (TopicDetailScreen.kt:250)"
                )
            }
            Icon(
                painter = painterResource(id = AppDrawables.icon4),
                contentDescription = stringResource(
                    id = AppStrings.icon4Description
                ),
                tint = colorResource(AppColors.chipContent)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Same steps as icon3Lambda, using the icon5 drawable and description.
     */
    val icon5Lambda: (Composer, Int) -> Unit = composableLambdaInstance(-497196840, false) { restartableComposable: Composer, nP: Int ->
        if ((nP and 11) == 2 && restartableComposable.skipping) {
            restartableComposable.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -497196840,
                    nP,
                    -1,
                    "com.zenbelor.core.topic.detail.ComposableSingletons\$TopicDetailScreenKt.lambda-5.<anonymous> (TopicDetailScreen.kt:264)"
                )
            }
            Icon(
                painter = painterResource(id = AppDrawables.icon5),
                contentDescription = stringResource(
                    id = AppStrings.icon5Description
                ),
                tint = colorResource(AppColors.chipContent)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * Last of the icon lambdas. It repeats icon3Lambda's skip, trace and tint steps with the icon6
     * drawable and description.
     */
    val icon6Lambda: (Composer, Int) -> Unit = composableLambdaInstance(115941214, false) { restartableComposable: Composer, nP: Int ->
        if ((nP and 11) == 2 && restartableComposable.skipping) {
            restartableComposable.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    115941214,
                    nP,
                    -1,
                    "com.zenbelor.core.topic.detail.ComposableSingletons\$TopicDetailScreenKt.lambda-6.<anonymous> (TopicDetailScreen.kt:272)"
                )
            }
            Icon(
                painter = painterResource(id = AppDrawables.icon6),
                contentDescription = stringResource(
                    id = AppStrings.icon6Description
                ),
                tint = colorResource(AppColors.chipContent)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
