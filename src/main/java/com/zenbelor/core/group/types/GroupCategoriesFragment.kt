/*
 * Shows group categories as radio buttons, lets the user pick one and passes that choice to the
 * next screen. State lives in an activity-scoped view model. While resumed, the fragment collects
 * its uiState, builds the buttons from the first non-empty category list, restores any stored
 * selection and loads the header image and color. Picking a button writes its id back to the view
 * model and reveals the next button, which navigates with that id and the session UUID from the
 * nav arguments.
 */
package com.zenbelor.core.group.types

import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenbelor.core.DimenIds
import com.zenbelor.core.Styles
import com.zenbelor.core.databinding.FragmentGroupCategoriesBinding
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.grouptypes.GroupCategory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupCategoriesFragment : BaseFragment() {
    private var binding by viewLifecycleProperty<FragmentGroupCategoriesBinding>()

    private val navArgs: GroupCategoriesFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the selection survives recreation of this fragment and is shared
     * with other fragments in the same activity.
     */
    private val viewModel: GroupTypesViewModel by activityViewModels()

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the event is logged each time the screen leaves view, not just
        // once.
        viewModel.logEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            applyWindowInsets(view, insets)
        }
        // Stays hidden until a selection exists; either the state collector or the checked
        // listener shows it.
        binding.nextButton.hide()
        binding.radioGroup.setOnCheckedChangeListener(checkedChangeListener)

        binding.nextButton.setOnClickListener {
            navigateToNextScreen()
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on each resume, which re-delivers the
            // current state. collectLatest cancels an unfinished block when a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest {
                    addCategoryButtons(it.categories ?: listOf())
                    // selectedIndex holds a radio button id, not a list position, because each
                    // button's id is its category id; check() can therefore use it directly.
                    it.selectedIndex?.let { groupPersonalization ->
                        binding.radioGroup.check(groupPersonalization)
                        binding.nextButton.show()
                    }
                    binding.classroomImageView.loadImage(it.image)
                    // A '#' is added in front, so color must be bare hex digits such as "FF8800".
                    // Color.parseColor throws IllegalArgumentException for anything it cannot
                    // parse.
                    it.color?.let { color ->
                        binding.classroomImageView.setBackgroundColor(
                            Color.parseColor("#${color}")
                        )
                    }
                }
            }
        }
    }

    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        scrollToSelection()
        viewModel.setSelectedIndex(checkedId)
        binding.nextButton.show()
    }

    private fun scrollToSelection() {
        binding.scrollView.post {
            // scroll view is ready, scroll down to the bottom
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun navigateToNextScreen() {
        // -1 is passed when nothing is selected, though the next button only appears once a
        // selection exists.
        findNavController().navigate(
            GroupCategoriesFragmentDirections.actionGroupCategoriesFragmentToGroupTypesFragment(
                selectedCategoryIndex = viewModel.uiState.value.selectedIndex ?: -1,
                sessionUUID = navArgs.sessionUUID
            )
        )
    }

    private fun addCategoryButtons(categories: List<GroupCategory>) {
        // buttons are only added once, while the group is still empty
        if (binding.radioGroup.childCount != 0) return
        categories.forEach { category ->
            val themedContext = ContextThemeWrapper(requireContext(), Styles.radioButtonStyle)
            RadioButton(themedContext).apply {
                val lp = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                val spacing = this@GroupCategoriesFragment.resources.getDimensionPixelSize(
                    DimenIds.spacing
                )
                // Top and bottom margins both equal spacing, so neighbouring buttons sit twice
                // that apart. For example, 16 px of spacing gives 32 px gaps.
                lp.setMargins(0, spacing, 0, spacing)
                layoutParams = lp
                text = category.name
                // The category id becomes the view id, which is what the checked listener reports
                // and the view model stores. Category ids therefore need to be unique within the
                // group.
                id = category.id
                binding.radioGroup.addView(this)
            }
        }
    }

    fun applyWindowInsets(view: View, currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsAndCutoutInsets = currentWindowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        // Padding the root by the combined system bar and cutout insets keeps content clear of
        // them. For example, a 24 px status bar and a 48 px navigation bar give 24 px of top
        // padding and 48 px of bottom padding.
        binding.root.setPadding(
            systemBarsAndCutoutInsets.left, systemBarsAndCutoutInsets.top,
            systemBarsAndCutoutInsets.right, systemBarsAndCutoutInsets.bottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return currentWindowInsets
    }
}
