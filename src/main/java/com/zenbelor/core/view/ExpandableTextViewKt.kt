/*
 * Renders text cut to a given line count, with a tappable "see more" label placed over the end of
 * its last visible line, and shows every line once the label is tapped. ExpandableTextView keeps
 * five states in the composer: the cut text, the expanded flag, the text's layout result, the
 * label's size and the label's offset. The two Text callbacks fill the layout and size states. A
 * keyed effect reads them to compute the cut point and offset. The label's click sets expanded and
 * clears the cut.
 */
@file:JvmName("ExpandableTextViewKt")

package com.zenbelor.core.view

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.j_2
import androidx.compose.ui.text.font.m_2
import androidx.compose.ui.text.style.TextOverflow
import com.zenbelor.core.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The changed and default masks hold per-parameter bits: text uses 0x0e and default bit 1,
 * modifier uses 0x70 and bit 2, and minimizedMaxLines uses 0x380 and bit 4.
 */
fun ExpandableTextView(
    text: String,
    modifier: Modifier?,
    minimizedMaxLines: Int,
    composer: Composer,
    changed: Int,
    default: Int
) {
    var minimizedMaxLines = minimizedMaxLines
    val restartComposer = composer.h(247460933)
    var dirty: Int
    // A slot's dirty bits come from default first. The composer check fills them only when the
    // caller left them at zero; otherwise the caller's bits are kept.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.R(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = default and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.R(modifier)) 32 else 16
    }
    val maxLinesDefault = default and 4
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.d(minimizedMaxLines)) 256 else 128
    }
    // With default = 0, changed = 0 and every check false, dirty = 2 | 16 | 128 = 146, which
    // survives the 0x2db mask. With all defaults, 0x1b6 also masks to 146. If R(text) returns
    // true, dirty = 148 masks to 144, and the body always runs.
    if ((dirty and 0x2db) == 146 && restartComposer.j()) {
        restartComposer.I()
    } else {
        // Defaults are applied only where the body runs: Modifier.a replaces an omitted modifier,
        // and 1 replaces an omitted line count.
        if (modifierDefault != 0) currentModifier = Modifier.a
        if (maxLinesDefault != 0) minimizedMaxLines = 1
        if (ComposerKt.K()) {
            ComposerKt.V(
                247460933,
                dirty,
                -1,
                "com.zenbelor.core.view.ExpandableTextView (ExpandableTextView.kt:28)"
            )
        }
        // Only the cut-text state depends on R(text). When R(text) returns true, a state built
        // from null replaces the old one, so the full text shows until the effect cuts again.
        restartComposer.y(1157296644)
        val textChanged = restartComposer.R(text)
        var it = restartComposer.A()
        if (textChanged || it === Composer.a.a()) {
            it = SnapshotStateKt.j(null, null, 2, null)
            restartComposer.r(it)
        }
        restartComposer.Q()
        val cutTextState = it as MutableState<String?>
        // The expanded flag and the three measurement states are built once, only when the slot
        // holds the Composer.a.a() value. A new text therefore never resets them; expanded starts
        // false and the others start null.
        restartComposer.y(-492369756)
        it = restartComposer.A()
        if (it === Composer.a.a()) {
            it = SnapshotStateKt.j(false, null, 2, null)
            restartComposer.r(it)
        }
        restartComposer.Q()
        val expandedState = it as MutableState<Boolean>
        restartComposer.y(-492369756)
        it = restartComposer.A()
        if (it === Composer.a.a()) {
            it = SnapshotStateKt.j(null, null, 2, null)
            restartComposer.r(it)
        }
        restartComposer.Q()
        val textLayoutResultState = it as MutableState<TextLayoutResult?>
        restartComposer.y(-492369756)
        it = restartComposer.A()
        if (it === Composer.a.a()) {
            it = SnapshotStateKt.j(null, null, 2, null)
            restartComposer.r(it)
        }
        restartComposer.Q()
        val seeMoreSizeState = it as MutableState<c1.p_2?>
        restartComposer.y(-492369756)
        it = restartComposer.A()
        if (it === Composer.a.a()) {
            it = SnapshotStateKt.j(null, null, 2, null)
            restartComposer.r(it)
        }
        restartComposer.Q()
        val seeMoreOffsetState = it as MutableState<k0.f_2?>
        // These reads are captured by the effect and are also its keys, with text and the expanded
        // flag.
        val textLayoutResult = textLayoutResultState.getValue_2()
        val seeMoreSize = seeMoreSizeState.getValue_2()
        val seeMoreOffset = seeMoreOffsetState.getValue_2()
        // Cuts the collapsed text so that the "see more" label fits at the end of its last line
        EffectsKt.f(
            arrayOf(
                text,
                isExpanded(expandedState),
                textLayoutResult,
                seeMoreSize
            ),
            { _: CoroutineScope, _: Continuation<in Unit> ->
                val maxLine = minimizedMaxLines - 1
                // Once expanded, the effect leaves the states untouched; the click handler clears
                // the cut itself.
                if (!getExpanded(expandedState)) {
                    // This needs both callbacks to have run and m() to equal the line cap. For
                    // example, minimizedMaxLines = 3 gives maxLine = 2 and needs m() == 3 and C(2)
                    // true.
                    if (textLayoutResult != null && seeMoreSize != null && maxLine + 1 == textLayoutResult.m() && textLayoutResult.C(
                            maxLine
                        )
                    ) {
                        // The +1 cancels the first decrement, so n(maxLine, true) is tested first.
                        // The loop then steps back one character at a time until i() is at most
                        // c1.p_2.g(A()) minus c1.p_2.g of the label's j(). With that limit at 200
                        // and i() = 230, 210, 190 at indices 50, 49, 48, it stops at 48.
                        var endIndex = textLayoutResult.n(maxLine, true) + 1
                        var lastLineBoundingBox: k0.h_2
                        do {
                            endIndex--
                            lastLineBoundingBox = textLayoutResult.d(endIndex)
                        } while (lastLineBoundingBox.i() > c1.p_2.g(textLayoutResult.A()) - c1.p_2.g(seeMoreSize.j()))

                        // The label's position is the stopping box's i(), and its e() reduced by
                        // c1.p_2.f of the label's j().
                        seeMoreOffsetState.setValue(
                            k0.f_2.d(
                                k0.g_2.a(
                                    lastLineBoundingBox.i(),
                                    lastLineBoundingBox.e() - c1.p_2.f(seeMoreSize.j())
                                )
                            )
                        )

                        // substring excludes endIndex, so the character whose box gave the label
                        // its x is dropped. The shorter string then reaches the effect again as a
                        // new layout result through the Text callback.
                        val newValue = text.substring(0, endIndex)
                        setCutText(cutTextState, newValue)
                    }
                }
                Unit
            },
            restartComposer,
            72
        )
        // boxChanged is the modifier slot of dirty shifted down. With the modifier defaulted
        // (0x30), it is 6.
        val boxChanged = dirty shr 3 and 0xe
        restartComposer.y(733328855)
        val alignment = Alignment.a.o()
        // boxChanged is at most 14, so this is 0 or 1, and both masks below give 0.
        val measurePolicyChanged = boxChanged shr 3
        val measurePolicy = BoxKt.h(
            alignment,
            false,
            restartComposer,
            measurePolicyChanged and 0x70 or (measurePolicyChanged and 0xe)
        )
        restartComposer.y(-1323940314)
        val currentCompositeKeyHash = ComposablesKt.a(restartComposer, 0)
        val currentCompositionLocalMap = restartComposer.p()
        val uiNodeCompanion = ComposeUiNode.S
        val constructor = uiNodeCompanion.a()
        val materializerOf = LayoutKt.c(currentModifier)
        // For every boxChanged this comes out as 6, so the materializer call below receives 0.
        val layoutChanged = ((((boxChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (restartComposer.k() !is Applier<*>) ComposablesKt.c()
        restartComposer.F()
        // f() picks i(constructor) or q(); the updater writes that follow run either way.
        if (restartComposer.f()) {
            restartComposer.i(constructor)
        } else {
            restartComposer.q()
        }
        val updater = Updater.a(restartComposer)
        Updater.c(updater, measurePolicy, uiNodeCompanion.e())
        Updater.c(updater, currentCompositionLocalMap, uiNodeCompanion.g())
        val setCompositeKeyHash = uiNodeCompanion.b()
        // The hash is written only when f() is true or A() differs from it.
        if (updater.f() || updater.A() != currentCompositeKeyHash) {
            updater.r(currentCompositeKeyHash)
            updater.z(currentCompositeKeyHash, setCompositeKeyHash)
        }
        materializerOf.invoke(
            SkippableUpdater.a(SkippableUpdater.b(restartComposer)),
            restartComposer,
            (layoutChanged shr 3) and 0x70
        )
        restartComposer.y(2058660585)
        val boxScope = BoxScopeInstance.a
        // The full text shows until the effect stores a cut, and again after the click clears it.
        val displayedText = getCutText(cutTextState) ?: text
        // Int.MAX_VALUE lifts the cap when expanded. Collapsed text is capped at
        // minimizedMaxLines, the count the effect's m() check compares against.
        val maxLines = if (isExpanded(expandedState)) Int.MAX_VALUE else minimizedMaxLines
        val overflow = TextOverflow.b.b()
        val textFontFamily = j_2.a(m_2.b(R.font.expandable_text, null, 0, 0, 14, null))
        val textFontSize = c1.s_2.f(13)
        val textColor = t0.b_2.a(R.color.expandable_text, restartComposer, 0)
        restartComposer.y(1157296644)
        // This callback feeds textLayoutResultState, one of the effect's keys.
        val layoutStateChanged = restartComposer.R(textLayoutResultState)
        it = restartComposer.A()
        if (layoutStateChanged || it === Composer.a.a()) {
            it = { newValue: TextLayoutResult ->
                textLayoutResultState.setValue(newValue)
            }
            restartComposer.r(it)
        }
        restartComposer.Q()
        TextKt.c(
            displayedText,
            null,
            textColor,
            textFontSize,
            null,
            null,
            textFontFamily,
            0L,
            null,
            null,
            0L,
            overflow,
            false,
            maxLines,
            0,
            it as kotlin.jvm.functions.Function1<TextLayoutResult, Unit>,
            null,
            restartComposer,
            3072,
            48,
            87986
        )
        restartComposer.y(77815879)
        // The "see more" label is only shown while the text is collapsed
        if (!isExpanded(expandedState)) {
            val density = restartComposer.n(CompositionLocalsKt.e())
            val seeMoreText = t0.h_2.b(R.string.see_more, restartComposer, 0)
            val seeMoreFontFamily = j_2.a(m_2.b(R.font.see_more, null, 0, 0, 14, null))
            val seeMoreFontSize = c1.s_2.f(15)
            val modifierCompanion = Modifier.a
            // density.H0 is applied to the offset's o() and p() parts. Until an offset exists, the
            // bare Modifier.a is used.
            val offsetModifier = modifierCompanion.l(
                if (seeMoreOffset != null) {
                    OffsetKt.b(
                        modifierCompanion,
                        density.H0(k0.f_2.o(seeMoreOffset.x())),
                        density.H0(k0.f_2.p(seeMoreOffset.x()))
                    )
                } else {
                    modifierCompanion
                }
            )
            restartComposer.y(511388516)
            // Tapping sets expanded and clears the cut, so the full text returns uncapped and this
            // label block stops being composed.
            val clickStateChanged = restartComposer.R(expandedState) or restartComposer.R(cutTextState)
            it = restartComposer.A()
            if (clickStateChanged || it === Composer.a.a()) {
                it = {
                    setExpanded(expandedState, true)
                    setCutText(cutTextState, null)
                }
                restartComposer.r(it)
            }
            restartComposer.Q()
            // The label is composed before it has a position, since the effect needs its size
            // first. The second argument is 0.0 until an offset exists, then 1.0.
            val seeMoreModifier = AlphaKt.a(
                ClickableKt.e(offsetModifier, false, null, null, it as kotlin.jvm.functions.Function0<Unit>, 7, null),
                if (seeMoreOffset != null) 1.0f else 0.0f
            )
            restartComposer.y(1157296644)
            val sizeStateChanged = restartComposer.R(seeMoreSizeState)
            it = restartComposer.A()
            // Stores c1.p_2.b of the label layout's A(). This is the last input the effect waits
            // for.
            if (sizeStateChanged || it === Composer.a.a()) {
                it = { newValue: TextLayoutResult ->
                    seeMoreSizeState.setValue(c1.p_2.b(newValue.A()))
                }
                restartComposer.r(it)
            }
            restartComposer.Q()
            TextKt.c(
                seeMoreText,
                seeMoreModifier,
                0L,
                seeMoreFontSize,
                null,
                null,
                seeMoreFontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                it as kotlin.jvm.functions.Function1<TextLayoutResult, Unit>,
                null,
                restartComposer,
                3072,
                0,
                98228
            )
        }
        // The four Q() calls and s() close, in reverse order, y(77815879), y(2058660585), the node
        // begun by F(), y(-1323940314) and y(733328855).
        restartComposer.Q()
        restartComposer.Q()
        restartComposer.s()
        restartComposer.Q()
        restartComposer.Q()
        if (ComposerKt.K()) {
            ComposerKt.U()
        }
    }
    // When l() returns a scope, it receives a lambda that calls ExpandableTextView again with the
    // same arguments and the same default mask. changed is passed through RecomposeScopeImplKt.a
    // with bit 1 set.
    val endRestartGroup = restartComposer.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { nextComposer: Composer, _: Int ->
            ExpandableTextView(
                text,
                currentModifier,
                minimizedMaxLines,
                nextComposer,
                RecomposeScopeImplKt.a(changed or 1),
                default
            )
        }
    }
}

private fun setExpandedValue(state: MutableState<Boolean>, value: Boolean) {
    state.setValue(value)
}

private fun getCutText(state: MutableState<String?>): String? {
    return state.getValue_2()
}

private fun setCutTextValue(state: MutableState<String?>, value: String?) {
    state.setValue(value)
}

private fun isExpanded(state: MutableState<Boolean>): Boolean {
    return state.getValue_2()
}

/**
 * These public wrappers only delegate to the private accessors above; getExpanded returns exactly
 * what isExpanded does.
 */
fun setCutText(state: MutableState<String?>, value: String?) {
    setCutTextValue(state, value)
}

fun getExpanded(state: MutableState<Boolean>): Boolean {
    return isExpanded(state)
}

fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    setExpandedValue(state, value)
}
