/*
 * Defines the catalog of filter effects and turns the selectable ones into menu grid items.
 * FilterEffect is a sealed, parcelable set of singleton objects. Each object carries an icon and a
 * string resource id, and many also implement LutParams by delegating to a LutParamsImpl built
 * from a LUT resource. The lazily built filters list decides which effects reach the menu and in
 * what order. getFilterItems maps that list to icon items, and isUserAppliedFilter tests
 * membership in it.
 */
package com.zenbelor.recorder.core.ui.menus.filters.provider

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridIcon
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridItem
import com.zenbelor.recorder.core.ui.menus.grid.MenuGridLabel
import kotlinx.parcelize.Parcelize
import lut.LutParams
import lut.LutParamsImpl
import res.LutRes
import app.res.StringRes

object FilterProvider {
    /**
     * Each grid item keeps the effect itself as its payload, so a selection yields the
     * FilterEffect back; the label is resolved later from the name resource id, and item order
     * follows filters exactly.
     */
    fun getFilterItems(): List<MenuGridItem<FilterEffect>> {
        return filters.map {
            MenuGridItem.IconItem(
                item = it,
                icon = it.icon,
                label = MenuGridLabel.ResourceLabel(it.name)
            )
        }
    }

    /**
     * Only members of filters return true, so Duotone, Cinematic, Vintage, BlueGreen, Sunset,
     * Vaporwave, Black and White report false even though they are FilterEffect subclasses.
     */
    fun FilterEffect.isUserAppliedFilter(): Boolean {
        return filters.contains(this)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val filters: List<FilterEffect> by lazy {
        listOf(
            FilterEffect.Lift,
            FilterEffect.Manifest,
            FilterEffect.VintageLut,
            FilterEffect.Memory,
            FilterEffect.Breeze,
            FilterEffect.Dramatic,
            FilterEffect.Super,
            FilterEffect.Golden,
            FilterEffect.MagentaDreams,
            FilterEffect.CyanDreams,
            FilterEffect.ScarletDreams,
            FilterEffect.LagunaDreams,
            FilterEffect.Rainbow,
            FilterEffect.Mystery,
            FilterEffect.Grayscale,
            FilterEffect.NightMode,
            FilterEffect.Blocks,
            FilterEffect.Pixel
        )
    }

    @Parcelize
    sealed class FilterEffect(val icon: MenuGridIcon, val name: Int) : Parcelable {

        @Parcelize
        object Lift: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.liftIcon), StringRes.lift), LutParams by LutParamsImpl(LutRes.liftLut)

        @Parcelize
        object Manifest: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.manifestIcon), StringRes.manifest), LutParams by LutParamsImpl(LutRes.manifestLut, 4)

        @Parcelize
        object VintageLut: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.vintageLutIcon), StringRes.vintage), LutParams by LutParamsImpl(LutRes.vintageLutLut, 4)

        @Parcelize
        object Memory: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.memoryIcon), StringRes.memory), LutParams by LutParamsImpl(LutRes.memoryLut, 4, LutRes.memoryOverlay)

        @Parcelize
        object Breeze: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.breezeIcon), StringRes.breeze), LutParams by LutParamsImpl(LutRes.breezeLut)
        @Parcelize
        object Dramatic: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.dramaticIcon), StringRes.dramatic), LutParams by LutParamsImpl(LutRes.dramaticLut)
        @Parcelize
        object Super: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.superIcon), StringRes.superFilter), LutParams by LutParamsImpl(LutRes.superLut)
        @Parcelize
        object Golden: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.goldenIcon), StringRes.golden), LutParams by LutParamsImpl(LutRes.goldenLut)

        @Parcelize
        object MagentaDreams: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.magentaDreamsIcon), StringRes.magentaDreams), LutParams by LutParamsImpl(LutRes.magentaDreamsLut, 4)
        @Parcelize
        object CyanDreams: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.cyanDreamsIcon), StringRes.cyanDreams), LutParams by LutParamsImpl(LutRes.cyanDreamsLut, 4)
        @Parcelize
        object ScarletDreams: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.scarletDreamsIcon), StringRes.scarletDreams), LutParams by LutParamsImpl(LutRes.scarletDreamsLut, 4)
        @Parcelize
        object LagunaDreams: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.lagunaDreamsIcon), StringRes.lagunaDreams), LutParams by LutParamsImpl(LutRes.lagunaDreamsLut, 4)

        @Parcelize
        object Rainbow: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.rainbowIcon), StringRes.rainbow)

        @Parcelize
        object Mystery: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.mysteryIcon), StringRes.mystery), LutParams by LutParamsImpl(LutRes.mysteryLut, 4)

        @Parcelize
        object Pixel: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.pixelIcon), StringRes.pixel)
        @Parcelize
        object Blocks: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.blocksIcon), StringRes.blocks)


        @Parcelize
        object Duotone: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.duotoneIcon), StringRes.duotone)

        @Parcelize
        object NightMode: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.nightModeIcon), StringRes.nightMode)

        @Parcelize
        object Grayscale: FilterEffect(MenuGridIcon.ResourceIcon(LutRes.grayscaleIcon), StringRes.grayscale)

        /**
         * Gradient-icon effects build their drawable when the object is first initialized; none of
         * them is listed in filters.
         */
        @Parcelize
        object Cinematic: FilterEffect(gradientOf("#46FFE8", "#FFB701"), StringRes.cinematic)

        @Parcelize
        object Vintage: FilterEffect(gradientOf("#7B624B", "#C08936"), StringRes.vintage)

        @Parcelize
        object BlueGreen: FilterEffect(gradientOf("#01FFE0", "#26FF13"), StringRes.blueGreen)

        @Parcelize
        object Sunset: FilterEffect(gradientOf("#FF0000", "#1339FF"), StringRes.sunset)

        @Parcelize
        object Vaporwave: FilterEffect(gradientOf("#FF25F6", "#01FFE0"), StringRes.vaporwave)

        /**
         * Passing the same color twice gives a gradient with no visible change, i.e. a solid
         * swatch.
         */
        @Parcelize
        object Black: FilterEffect(gradientOf(Color.BLACK, Color.BLACK), StringRes.black)

        @Parcelize
        object White: FilterEffect(gradientOf(Color.WHITE, Color.WHITE), StringRes.white)
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable string, and that would
     * surface when the owning object initializes; a six-digit value such as "#46FFE8" becomes
     * opaque 0xFF46FFE8.
     */
    private fun gradientOf(vararg colors: String): MenuGridIcon = gradientOf(*colors.map(Color::parseColor).toIntArray())

    /**
     * TOP_BOTTOM puts the first color at the top; since icon is a val, each effect reuses this
     * single drawable instance wherever it is shown.
     */
    private fun gradientOf(vararg colors: Int): MenuGridIcon = MenuGridIcon.DrawableIcon(GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        colors
    ))
}
