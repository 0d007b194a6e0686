/*
 * Shows the developer tools screen: it binds its view model to the layout and reacts to two
 * one-shot events from it. The token event opens a 24-hour time picker seeded with the current
 * token expiration, and the chosen time goes back to the view model. The logs event copies the
 * HTTP logs to the clipboard. The open picker is kept in a field so that onDestroy can dismiss it.
 */
package com.galdatia.android.presentation.features.developer.tools

import android.app.Dialog
import android.app.TimePickerDialog
import androidx.fragment.app.viewModels
import app.R
import app.databinding.DeveloperToolsBinding
import app.ui.copyToClipboard
import com.galdatia.android.presentation.base.mvvm.BaseDataBindingFragment

class DeveloperToolsFragment :
    BaseDataBindingFragment<DeveloperToolsBinding, DeveloperToolsFragmentViewModel>() {

    private var dialog: Dialog? = null

    override val viewModel: DeveloperToolsFragmentViewModel
        get() = lazyViewModel

    override fun initViewModel() {
        binding.setViewModel(viewModel)
    }

    override val layoutId: Int = R.layout.fragment_developer_tools

    private val lazyViewModel: DeveloperToolsFragmentViewModel by viewModels { viewModelFactory }

    override fun onDestroy() {
        // Dismissing the picker here keeps it from outliving the fragment. Clearing the field
        // drops the reference.
        dialog?.let { dialog ->
            dialog.dismiss()
        }
        dialog = null
        super.onDestroy()
    }

    private fun showUpdateTokenTimerDialog(currentExpiration: Long?) {
        val context = requireContext()
        val listener = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            viewModel.onTokenExpireDurationSelected(hour, minute)
        }
        // A null expiration becomes 0, so the picker opens at 00:00. The view model also treats
        // 00:00 as "no expiration".
        val expiredTokenMillis = currentExpiration ?: 0L
        // Worked example: 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour.
        val expiredTokenHour = (expiredTokenMillis / (60 * 60 * 1000)).toInt()
        // Minutes left over after the full hours
        val expiredTokenMinute = ((expiredTokenMillis / (60 * 1000)) % 60).toInt()
        val dialog = TimePickerDialog(context, listener, expiredTokenHour, expiredTokenMinute, true)
        // Stored so that onDestroy can dismiss it.
        this.dialog = dialog
        dialog.show()
    }

    override fun setupListeners() {
        // The fragment is the lifecycle owner, so events are delivered only while it is active.
        viewModel.showExpiredTokenEvent.observe(this, { settingValue ->
            showUpdateTokenTimerDialog(settingValue)
        })

        viewModel.copyHttpLogsEvent.observe(this, { httpLogs ->
            copyHttpLogs(httpLogs)
        })
    }

    private fun copyHttpLogs(text: String) {
        // An empty string means there is nothing to copy; the view model sends "" when no logs
        // were loaded.
        if (text.isNotEmpty()) {
            val context = requireContext()
            text.copyToClipboard(context)
        }
    }

    companion object {
        fun createFragment(): DeveloperToolsFragment {
            return DeveloperToolsFragment()
        }
    }
}
