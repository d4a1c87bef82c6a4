/*
 * Defines the closed set of actions a recorder screen can emit, as subclasses of one sealed base.
 * Actions without data are singletons declared as objects, while actions with data are classes
 * with read-only properties holding the values that go with them, such as files, bitmaps, text
 * settings, decorations or lenses. Because the hierarchy is sealed, a `when` over a RecordAction
 * can be exhaustive, and adding a subclass makes every exhaustive `when` fail to compile until it
 * handles the new case.
 */
package app.recorder

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.model.Lens
import com.zenbelor.recorder.core.ui.menus.filters.provider.FilterProvider
import com.zenbelor.recorder.core.ui.text.LiveTextFont
import com.zenbelor.recorder.core.view.live.LiveTextConfig
import com.zenbelor.recorder.core.view.live.TextAlignment
import java.io.File

sealed class RecordAction {
    class SetEnabled(val enabled: Boolean) : RecordAction()
    object Hide : RecordAction()
    object Show : RecordAction()
    object Flip : RecordAction()
    class Rotate(val orientation: Rotation) : RecordAction()
    class OutputFile(val output: File) : RecordAction()
    class PhotoCaptured(val photo: File) : RecordAction()
    object Drop : RecordAction()
    /**
     * Built with no argument, flag is true, so SetAutoFlag() and SetAutoFlag(true) carry the same
     * value.
     */
    class SetAutoFlag(val flag: Boolean = true) : RecordAction()
    class CroppedBitmap(val croppedBitmap: Bitmap) : RecordAction()
    class NametagSaved(val nametagBitmap: Bitmap, val destination: File) : RecordAction()
    object Lift : RecordAction()
    object Reload : RecordAction()
    object Error : RecordAction()
    object Loading : RecordAction()
    object Pending : RecordAction()
    object Edit : RecordAction()
    /**
     * The effect is nullable, so a handler matching this case gets either a
     * FilterProvider.FilterEffect or null.
     */
    class ApplyFilter(val filterEffect: FilterProvider.FilterEffect?) : RecordAction()
    class TextConfigChanged(val textConfig: LiveTextConfig) : RecordAction()
    /**
     * The three booleans carry no names beyond their position, so producers and consumers must
     * agree on the argument order.
     */
    class TextConfigFlags(
        val textConfig: LiveTextConfig,
        val firstFlag: Boolean,
        val secondFlag: Boolean,
        val thirdFlag: Boolean
    ) : RecordAction()
    object Clear : RecordAction()
    /**
     * No range check is placed on progress, so any Int, including negatives, can be carried.
     */
    class ProgressState(val inProgress: Boolean, val progress: Int) : RecordAction()
    object Initialize : RecordAction()
    object Continue : RecordAction()
    object Back : RecordAction()
    object Discard : RecordAction()
    object Confirm : RecordAction()
    class AlignText(val alignment: TextAlignment) : RecordAction()
    class SetFont(val font: LiveTextFont) : RecordAction()
    class IntFlag(val value: Int, val flag: Boolean) : RecordAction()
    object Submit : RecordAction()
    object Delete : RecordAction()
    object Lock : RecordAction()
    class SetVisible(val visible: Boolean) : RecordAction()
    object Save : RecordAction()
    class SetIndex(val index: Int) : RecordAction()
    object Switch : RecordAction()
    object Share : RecordAction()
    class ApplyBoard(val board: BoardDecoration?) : RecordAction()
    class ApplyFrame(val frame: FrameDecoration?) : RecordAction()
    object Open : RecordAction()
    /**
     * Pairs the Uri with a ContentResolver, giving the handler of this action what it needs to
     * resolve that Uri.
     */
    class ImportUri(val importUri: Uri, val contentResolver: ContentResolver) : RecordAction()
    object Pick : RecordAction()
    object Record : RecordAction()
    object Previous : RecordAction()
    object Next : RecordAction()
    object Undo : RecordAction()
    object Retry : RecordAction()
    class SetMirror(val mirrored: Boolean) : RecordAction()
    class ApplyPreset(val preset: LiveTextConfig) : RecordAction()
    object Skip : RecordAction()
    object Done : RecordAction()
    object Reset : RecordAction()
    object Finish : RecordAction()
    object Start : RecordAction()
    object Close : RecordAction()
    /**
     * A nullable Boolean, so handlers face three cases: true, false and null.
     */
    class BooleanValue(val value: Boolean?) : RecordAction()
    class SetFlags(val firstFlag: Boolean, val secondFlag: Boolean, val thirdFlag: Boolean) : RecordAction()
    class Enable(val enable: Boolean) : RecordAction()
    object Resume : RecordAction()
    object Stop : RecordAction()
    object Pause : RecordAction()
    object Retake : RecordAction()
    /**
     * As with ChangeLens and SetLens, the lens may be null.
     */
    class SelectLens(val lens: Lens?) : RecordAction()
    object Cancel : RecordAction()
    object Dismiss : RecordAction()
    class ChangeLens(val lens: Lens?) : RecordAction()
    /**
     * LensList() carries flag false and lenses null, and null is a different value from an empty
     * list.
     */
    class LensList(val flag: Boolean = false, val lenses: List<Lens>? = null) : RecordAction()
    class SetLens(val lens: Lens?) : RecordAction()
    /**
     * Toggle() and SetOptional() both default their Boolean to false.
     */
    class Toggle(val value: Boolean = false) : RecordAction()
    class SetOptional(val optional: Boolean = false) : RecordAction()
}
