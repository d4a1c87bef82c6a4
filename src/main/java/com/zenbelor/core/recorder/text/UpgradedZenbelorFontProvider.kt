/*
 * Builds the recorder's live-text font catalogue from bundled font resources, and every font
 * shares one colour palette. The palette is built once from (name resource, colour int) pairs,
 * mixing two colour resources with fixed hex values, and the file-level toColors helper converts
 * it. Every font property is created eagerly when the provider is constructed, so construction
 * loads resources and throws if a required font fails to load. getFonts returns a lazily built
 * list that fixes the display order and leaves out fonts that are unavailable on the running
 * Android version.
 */
package com.zenbelor.core.recorder.text

import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.zenbelor.camera.core.live.text.LiveTextColor
import com.zenbelor.camera.core.live.text.LiveTextFont
import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources

public class UpgradedZenbelorFontProvider(
    private val context: Context
) : FontProvider {

    /**
     * The first two entries resolve colours from resources with a null theme, and the rest are
     * fixed colour values parsed from hex literals; the pair order is kept in the resulting list.
     */
    private val colors: List<LiveTextColor> = listOf(
        StringResources.live_text_palette_first_name to ResourcesCompat.getColor(context.resources, ColorResources.live_text_palette_first, null),
        StringResources.live_text_palette_second_name to ResourcesCompat.getColor(context.resources, ColorResources.live_text_palette_second, null),
        StringResources.color_name_511c59 to Color.parseColor("#511C59"),
        StringResources.color_name_9a336b to Color.parseColor("#9A336B"),
        StringResources.color_name_cb3930 to Color.parseColor("#CB3930"),
        StringResources.color_name_f27971 to Color.parseColor("#F27971"),
        StringResources.color_name_fff2cb to Color.parseColor("#FFF2CB"),
        StringResources.color_name_fec007 to Color.parseColor("#FEC007"),
        StringResources.color_name_c9fb8a to Color.parseColor("#C9FB8A"),
        StringResources.color_name_409a38 to Color.parseColor("#409A38"),
        StringResources.color_name_84cebd to Color.parseColor("#84CEBD"),
        StringResources.color_name_14394d to Color.parseColor("#14394D"),
        StringResources.color_name_0f3baf to Color.parseColor("#0F3BAF"),
    ).toColors()

    /**
     * Created only above API level 25 (N_MR1), so on older devices this is null and getFonts
     * leaves it out; where it is created, the !! turns a failed font load into a
     * NullPointerException during construction.
     */
    public val lexendFont: LiveTextFont? =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            LiveTextFont(
                typeface = ResourcesCompat.getFont(context, AppFonts.lexend)!!,
                nameRes = StringResources.oc_font_name_lexend,
                name = context.resources.getString(StringResources.oc_font_name_lexend),
                colors = colors,
            )
        } else {
            null
        }

    /**
     * Like every font below it, this is built unconditionally and shares the same colors list
     * instance; it stores both the name resource id and the string resolved from it at
     * construction, so name is fixed to the resources in effect then.
     */
    public val vesevaOneFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.veseva_one)!!,
            nameRes = StringResources.oc_font_name_veseva_one,
            name = context.resources.getString(StringResources.oc_font_name_veseva_one),
            colors = colors,
        )

    public val zillaSlabFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.zilla_slab)!!,
            nameRes = StringResources.oc_font_name_zilla_slab,
            name = context.resources.getString(StringResources.oc_font_name_zilla_slab),
            colors = colors,
        )

    public val shrikhandFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.shrikhand)!!,
            nameRes = StringResources.oc_font_name_shrikhand,
            name = context.resources.getString(StringResources.oc_font_name_shrikhand),
            colors = colors,
        )

    public val shareTechMonoFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.share_tech_mono)!!,
            nameRes = StringResources.oc_font_name_share_tech_mono,
            name = context.resources.getString(StringResources.oc_font_name_share_tech_mono),
            colors = colors,
        )

    public val borelFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.borel)!!,
            nameRes = StringResources.oc_font_name_borel,
            name = context.resources.getString(StringResources.oc_font_name_borel),
            colors = colors,
        )

    public val permanentMarkerFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.permanent_marker)!!,
            nameRes = StringResources.oc_font_name_permanent_marker,
            name = context.resources.getString(StringResources.oc_font_name_permanent_marker),
            colors = colors,
        )

    public val pressStartFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.press_start)!!,
            nameRes = StringResources.oc_font_name_press_start,
            name = context.resources.getString(StringResources.oc_font_name_press_start),
            colors = colors,
        )

    public val funkyDoriFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.funkydori)!!,
            nameRes = StringResources.oc_font_name_funkydori,
            name = context.resources.getString(StringResources.oc_font_name_funkydori),
            colors = colors,
        )

    public val righteousFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.righteous)!!,
            nameRes = StringResources.oc_font_name_righteous,
            name = context.resources.getString(StringResources.oc_font_name_righteous),
            colors = colors,
        )

    public val londrinaSolidFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.londrina_solid)!!,
            nameRes = StringResources.oc_font_name_londrina_solid,
            name = context.resources.getString(StringResources.oc_font_name_londrina_solid),
            colors = colors,
        )

    public val bungeeFont: LiveTextFont =
        LiveTextFont(
            typeface = ResourcesCompat.getFont(context, AppFonts.bungee)!!,
            nameRes = StringResources.oc_font_name_bungee,
            name = context.resources.getString(StringResources.oc_font_name_bungee),
            colors = colors,
        )

    /**
     * This is the order in which fonts will appear in the recorder.
     */
    private val sampleFonts by lazy {
        // listOfNotNull drops lexendFont when it is null, so the list holds 12 fonts above API 25
        // and 11 below; because it is lazy, it is built on the first getFonts call and reused
        // afterwards.
        listOfNotNull(
            lexendFont,
            vesevaOneFont,
            zillaSlabFont,
            shrikhandFont,
            shareTechMonoFont,
            borelFont,
            permanentMarkerFont,
            pressStartFont,
            funkyDoriFont,
            righteousFont,
            londrinaSolidFont,
            bungeeFont
        )
    }

    /**
     * Does no suspending work itself, and every call returns the same cached list.
     */
    override suspend fun getFonts(): List<LiveTextFont> {
        return sampleFonts
    }
}

/**
 * Maps each pair, in order, to a Hex colour, taking the first element as the name resource and the
 * second as the colour int; an empty input gives an empty list.
 */
private fun List<Pair<Int, Int>>.toColors(): List<LiveTextColor> {
    return map { (colorRes, color) ->
        LiveTextColor.Hex(
            hex = color,
            nameRes = colorRes
        )
    }
}
