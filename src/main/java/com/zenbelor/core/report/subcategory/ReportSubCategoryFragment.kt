/*
 * Shows the report subcategories for a reported item, lets the user pick one, submits the report
 * and shows the outcome in a dialog. When the fragment is created, it subscribes to the view
 * model's state and asks it to load subcategories from the navigation arguments. Taps on list rows
 * go to the view model. The view model sends back loaded states, which fill the list and reveal
 * the submit button, and submission updates, which drive the button, the progress bar and the
 * result dialogs. Closing either result dialog with its positive button finishes the host
 * activity.
 */
package com.zenbelor.core.report.subcategory

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.R
import com.zenbelor.core.databinding.FragmentReportSubcategoryListBinding
import com.zenbelor.core.extension.expandTouchArea
import com.zenbelor.core.extension.observeLiveData
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.report.subcategory.ReportSubCategoryViewState.SubmissionState
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.ReportItemType
import com.zenbelor.model.ReportSubCategory

class ReportSubCategoryFragment : ReportBaseFragment() {

    /**
     * Bound to the view lifecycle, so it is only valid between onCreateView and the view's
     * destruction.
     */
    private var binding by viewLifecycleProperty<FragmentReportSubcategoryListBinding>()
    private val args by navArgs<ReportSubCategoryArgs>()
    private val viewModel by viewModels<ReportSubCategoryViewModel>()
    /**
     * Starts as an empty insets object until the root layout's insets listener first fires.
     */
    private var currentWindowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    /**
     * Created once per fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val adapter: ReportSubCategoryAdapter by lazy {
        ReportSubCategoryAdapter(::onSubCategorySelect)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing and loading here, rather than in onViewCreated, means the load request runs
        // once per fragment instance.
        viewModel.getViewState().observeLiveData(this, ::updateViewState)
        viewModel.loadSubCategories(args.reportCategories)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportSubcategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows are stacked vertically with a divider between them.
        binding.reportSubCategoryList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(view.context)
            it.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // If the drawable cannot be resolved, the decoration keeps its default
                    // divider.
                    ResourcesCompat.getDrawable(resources, R.drawable.divider_report, null)?.let {
                        setDrawable(it)
                    }
                }
            )
        }

        // This when is used as an expression, so it must cover every report item type.
        binding.reportSubCategoryToolbarTitle.text = when (args.itemType) {
            ReportItemType.RESPONSE -> resources.getString(R.string.dialog_title_report_video)
            ReportItemType.COMMENT -> resources.getString(R.string.dialog_title_report_comment)
            ReportItemType.TOPIC -> resources.getString(R.string.dialog_title_report_topic)
            ReportItemType.GROUP -> resources.getString(R.string.report_title_group)
        }

        binding.backButton.apply {
            expandTouchArea(16f)
            setOnClickListener { findNavController().W() }
        }

        // Clicking the button submits the report; the button stays hidden until a subcategory is
        // selected.
        binding.reportConcernButton.apply {
            text = resources.getString(R.string.report_submit_button)
            setOnClickListener { submitReport() }
        }

        // The consent string is a format template: the creator name and the item type's display
        // string are filled in first, and then the result is parsed as HTML.
        binding.reportSubCategoryWarning.text = Html.fromHtml(
            resources.getString(R.string.report_content_consent).format(
                args.creatorName,
                resources.getString(args.itemType.displayString)
            )
        )
        // The listener returns the value of updateButtonMargin, which hands back the stored insets
        // as received.
        ViewCompat.setOnApplyWindowInsetsListener(binding.reportSubCategoryCl) { _, insets ->
            currentWindowInsets = insets
            updateButtonMargin()
        }
    }

    private fun updateViewState(viewState: ReportSubCategoryViewState) {
        when (viewState) {
            is ReportSubCategoryViewState.LoadedState -> {
                showSubCategories(viewState.reportSubCategories, viewState.category)
            }
            is ReportSubCategoryViewState.SubmissionUpdate -> {
                updateSubmissionState(viewState.submissionState)
            }
        }
    }

    /**
     * The category argument is the selected subcategory. A non-null value makes the submit button
     * visible, and this method never hides it again.
     */
    private fun showSubCategories(reportSubCategories: List<ReportSubCategory>, category: ReportSubCategory?) {
        adapter.submitList(reportSubCategories)
        if (category != null) {
            binding.reportConcernButton.setVisible(true)
        }
    }

    private fun updateSubmissionState(submissionState: SubmissionState) {
        when (submissionState) {
            // The label is cleared so the progress bar shows in its place, and the button is
            // disabled so it cannot be tapped again during submission.
            SubmissionState.IN_PROGRESS -> {
                binding.reportConcernButton.text = ""
                binding.reportConcernButton.isEnabled = false
                binding.submittingConcernProgressBar.setVisible(true)
            }

            SubmissionState.SUCCESS -> {
                resetSubmitButton()
                showAlertDialog(
                    R.string.dialog_title_report_received,
                    R.string.dialog_copy_report_received,
                    R.string.report_received_button,
                    false
                )
            }

            // The button is not reset here, so it stays disabled with the progress bar showing.
            // The dialog's try-again action calls submitReport again.
            SubmissionState.ERROR -> {
                showAlertDialog(
                    R.string.dialog_title_unable_to_report,
                    R.string.dialog_copy_unable_to_report,
                    R.string.close,
                    true
                )
            }

            else -> {
            }
        }
    }

    /**
     * When showNegativeText is true, a retry dialog is built; when it is false, an info dialog is
     * built. For example, ERROR passes true and gets Close plus Try again, while SUCCESS passes
     * false and gets a single button.
     */
    private fun showAlertDialog(title: Int, message: Int, positiveText: Int, showNegativeText: Boolean) {
        val dialog = if (showNegativeText) {
            ConfirmationDialog.createRetry(
                getString(title),
                getString(message),
                getString(positiveText),
                getString(R.string.try_again),
                true
            ).apply {
                setOnPositiveClick { finishActivity() }
                setOnNegativeClick { submitReport() }
            }
        } else {
            // Unlike the retry dialog, the info dialog's message is parsed as HTML.
            ConfirmationDialog.createInfo(getString(title), Html.fromHtml(resources.getString(message), 0), getString(positiveText))
                .apply {
                    setOnPositiveClick { finishActivity() }
                }
        }

        // The dialog is shown through childFragmentManager with no tag.
        dialog.show(childFragmentManager, null)
    }

    // Keeps the report button clear of the window insets
    private fun updateButtonMargin(): WindowInsetsCompat {
        // The bottom inset of the two combined inset types is added to the button's existing
        // bottom margin.
        val insets = currentWindowInsets.getInsets(WindowInsetsCompat.Type.f() or WindowInsetsCompat.Type.g())
        val params = binding.reportConcernButton.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin += insets.bottom
        binding.reportConcernButton.layoutParams = params
        // The insets are returned unchanged, so the listener passes them on as received.
        return currentWindowInsets
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun onSubCategorySelect(subCategory: ReportSubCategory) {
        viewModel.selectSubCategory(subCategory)
    }

    /**
     * All navigation arguments are passed to the view model for the submission.
     */
    private fun submitReport() {
        viewModel.submitConcern(args)
    }

    /**
     * Restores the label, re-enables the button and hides the progress bar, undoing the
     * IN_PROGRESS state.
     */
    private fun resetSubmitButton() {
        binding.reportConcernButton.text = resources.getString(R.string.report_submit_button)
        binding.reportConcernButton.isEnabled = true
        binding.submittingConcernProgressBar.setVisible(false)
    }
}
