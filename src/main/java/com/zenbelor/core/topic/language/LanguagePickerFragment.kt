/*
 * Shows a selectable list of languages topped by a separate "none" row and reports each choice to
 * the caller through a fragment result. In onCreate the fragment observes the view model's
 * language list, asks it to load using the navigation argument's language, and immediately reports
 * that language as the current result. Taps from either row type go through onLanguageSelected,
 * which sets the result and tells the view model. The view model's updated list then refreshes
 * both adapters. The root view is padded for system bars and the display cutout.
 */
package com.zenbelor.core.topic.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.databinding.FragmentClosedCaptionsLanguageBinding
import com.zenbelor.core.extension.observeLiveData
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.Language

class LanguagePickerFragment : BaseLanguageFragment() {

    // Delegates
    private var binding: FragmentClosedCaptionsLanguageBinding by viewLifecycleProperty()

    private val argsLazy = navArgs<LanguagePickerFragmentArgs>()
    val args: LanguagePickerFragmentArgs by argsLazy

    private val viewModel: LanguagePickerViewModel by viewModels()

    // State
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    // Adapters
    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(::onLanguageSelected)
    }
    private val noneAdapter: NoneLanguageAdapter by lazy {
        // Both adapters share one selection handler, so picking "none" and picking a language
        // follow the same result path.
        NoneLanguageAdapter(::onLanguageSelected)
    }
    /**
     * The none adapter is listed first, so its row appears above all languages in the single
     * RecyclerView.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(noneAdapter, languageAdapter)
    }

    // Lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not the view lifecycle, owns this observer, so list updates reach the
        // lazily created adapters even while no view exists.
        viewModel.languages.observeLiveData(this, ::updateLanguageList)
        viewModel.loadLanguages(args.language)
        // Publishing the incoming language right away gives the caller a result even if the user
        // leaves without choosing.
        onLanguageSelected(args.language)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClosedCaptionsLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)

        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.backButton.setOnClickListener(::onBackClicked)
    }

    // Event listeners
    private fun onLanguageSelected(language: Language) {
        // Each selection stores a new result under the same key, so the last selection is what the
        // caller receives.
        setFragmentResult(LANGUAGE_REQUEST, bundleOf(LANGUAGE to language))
        viewModel.selectLanguage(language)
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") button: View) {
        findNavController().navigateUp()
    }

    private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        windowInsets = insets

        return applyInsets(insets, v)
    }

    // Actions
    private fun updateLanguageList(list: List<Language>) {
        languageAdapter.submitList(list)
        // "None" is selected only when no language in the list is selected
        noneAdapter.setSelected(list.none { it.selected })
    }

    // Helpers
    private fun applyInsets(insets: WindowInsetsCompat, v: View): WindowInsetsCompat {
        // The combined type mask yields, per side, the largest inset among status bar, navigation
        // bar and cutout.
        val inset =
            insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.displayCutout()
            )
        v.updatePadding(
            left = inset.left,
            top = inset.top,
            right = inset.right,
            bottom = inset.bottom
        )
        // Returning the insets minus what was padded stops child views from applying the same
        // space again.
        return insets.inset(inset)
    }

    companion object {
        const val LANGUAGE_REQUEST = "LANGUAGE_REQUEST"
        const val LANGUAGE = "LANGUAGE"
    }
}
