/*
 * Shows a bottom sheet menu of profile actions and hands the tapped action back to the screen that
 * opened it. onViewCreated wires each option to its own click handler, and each handler maps to
 * one MenuOption value and goes through setResultAndDismiss. That method stores the value under
 * "PROFILE_MENU_RESULT_KEY" and then closes the sheet. Tapping the dismiss view closes the sheet
 * without storing anything. The binding is set in onCreateView, so onViewCreated must run after
 * it.
 */
package com.zenbelor.core.profile.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.viewLifecycleProperty
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hc.FragmentMyProfileMenuSheetBinding

class MyProfileMenuDialog : BottomSheetDialogFragment() {
    private var binding: FragmentMyProfileMenuSheetBinding by viewLifecycleProperty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root view to the dialog
        // itself.
        return FragmentMyProfileMenuSheetBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            dismissView.setOnClickListener(::onDismissClick)
            settingsOption.setOnClickListener(::onSettingsClick)
            helpCenterOption.setOnClickListener(::onHelpCenterClick)
            dashboardOption.setOnClickListener(::onDashboardClick)
            logoutOption.setOnClickListener(::onLogoutClick)
        }
    }

    // Passes the chosen option (if any) back to the previous screen, then closes the sheet
    private fun setResultAndDismiss(option: MenuOption?) {
        // A null option only comes from the dismiss view, so the earlier screen receives no value
        // in that case.
        option?.let {
            setPreviousResult("PROFILE_MENU_RESULT_KEY", option)
        }
        dismiss()
    }

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResultAndDismiss(null)
    }

    private fun onSettingsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResultAndDismiss(MenuOption.SETTINGS)
    }

    private fun onHelpCenterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResultAndDismiss(MenuOption.HELP_CENTER)
    }

    private fun onDashboardClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResultAndDismiss(MenuOption.DASHBOARD)
    }

    private fun onLogoutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResultAndDismiss(MenuOption.LOGOUT)
    }

    /**
     * These four values are the only results the sheet reports under its result key.
     */
    enum class MenuOption {
        SETTINGS,
        DASHBOARD,
        HELP_CENTER,
        LOGOUT
    }

    companion object
}
