/*
 * Lists the reasons a piece of content can be reported. It titles the screen and builds an HTML
 * consent line from the navigation arguments' item type and user name. Tapping a category forwards
 * every received argument, plus the chosen category, to the report form destination. Back finishes
 * the hosting activity instead of popping a navigation entry.
 */
package com.zenbelor.core.report.category

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.expandTouchArea
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.ReportCategories
import com.zenbelor.model.ReportItemType
import databinding.FragmentReportCategoryListBinding

/**
 * Fragment that shows a list of reasons you can choose from to report a piece of content.
 */
class ReportCategoryFragment : Fragment() {
    /**
     * Assigned in onCreateView and read only after it, in onViewCreated.
     */
    private var binding: FragmentReportCategoryListBinding by viewLifecycleProperty()
    private val navArgs by navArgs<ReportCategoryFragmentArgs>()

    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reattaches
     * the same adapter.
     */
    private val reportCategoryAdapter: ReportCategoryAdapter by lazy {
        ReportCategoryAdapter(::onCategoryClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.categoriesList.apply {
            adapter = reportCategoryAdapter
            layoutManager = LinearLayoutManager(view.context)
        }
        binding.categoriesList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // If the divider drawable is not found, DividerItemDecoration keeps its own
                // default drawable.
                ResourcesCompat.getDrawable(resources, Drawables.divider, null)?.let {
                    setDrawable(it)
                }
            }
        )

        // Used as an expression with no else branch, so it must cover every ReportItemType, and a
        // new type will not compile until it gets a title here.
        binding.titleText.text = when (navArgs.itemType) {
            ReportItemType.RESPONSE -> getString(StringResources.reportResponse)
            ReportItemType.COMMENT -> getString(StringResources.reportComment)
            ReportItemType.TOPIC -> getString(StringResources.reportTopic)
            ReportItemType.GROUP -> getString(StringResources.reportGroup)
        }
        binding.backButton.expandTouchArea(16f)
        binding.backButton.setOnClickListener(::onBackClicked)
        // The consent format takes the user name first and the item type's display text second.
        // The result is parsed as HTML, so markup in the string resource shows as styled text.
        binding.consentText.text =
            Html.fromHtml(
                String.format(
                    getString(StringResources.reportContentConsent),
                    navArgs.userName,
                    getString(navArgs.itemType.displayString)
                )
            )
    }

    private fun onCategoryClicked(reportCategory: ReportCategories) {
        // Arguments are positional and must follow the order the generated directions declare.
        // Only the category is new, and the rest are passed through unchanged.
        val action = ReportCategoryFragmentDirections.reportFormDirections(
            navArgs.contentId,
            navArgs.userName,
            navArgs.postId,
            navArgs.ownerId,
            reportCategory,
            navArgs.itemType
        )
        findNavController().navigate(action)
    }

    private fun onBackClicked(view: View) {
        closeScreen()
    }

    /**
     * Ending the activity closes the whole report flow at once, whichever destination is showing.
     */
    private fun closeScreen() = requireActivity().finish()
}
