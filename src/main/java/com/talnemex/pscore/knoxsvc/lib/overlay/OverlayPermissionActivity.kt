/*
 * Shows a screen that asks the user for the overlay permission and closes once it is held. The
 * activity passes the start intent's ignore-provisioning flag to a view model and collects that
 * model's state. A required state enables this component and shows a dialog that cannot be
 * cancelled. A granted state disables the component, returns RESULT_OK and finishes. The dialog
 * shares the activity's view model, and both ask the model to poll or re-check on resume.
 */
package com.talnemex.pscore.knoxsvc.lib.overlay

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talnemex.pscore.knoxsvclib.R
import com.talnemex.pscore.knoxsvclib.databinding.ActivityOverlayPermissionBinding

class OverlayPermissionActivity : AppCompatActivity() {

    companion object {
        private const val ACTION_VERIFY_OVERLAY_PERMISSION =
            "com.talnemex.VERIFY_OVERLAY_PERMISSION"
        private const val EXTRA_IGNORE_PROVISIONING_STATUS =
            "com.talnemex.extra.IGNORE_PROVISIONING_STATUS"

        /**
         * The intent names only an action and no component, so it is resolved through intent
         * filters. The flag defaults to false, and JvmOverloads also gives Java callers a form
         * with no arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun getImplicitStartIntent(ignoreProvisioningStatus: Boolean = false): Intent {
            val intent = Intent()
            intent.action = ACTION_VERIFY_OVERLAY_PERMISSION
            intent.putExtra(EXTRA_IGNORE_PROVISIONING_STATUS, ignoreProvisioningStatus)
            return intent
        }

        /**
         * DONT_KILL_APP keeps the running app alive while the state changes. A disabled component
         * is not matched by the implicit start intent.
         */
        @JvmStatic
        fun setActivityEnabled(context: Context, enable: Boolean) {
            val componentName = ComponentName(context, OverlayPermissionActivity::class.java)
            context.packageManager.setComponentEnabledSetting(
                componentName,
                if (enable) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP
            )
        }
    }

    class OverlayPermissionRequiredDialogFragment : DialogFragment() {
        companion object {
            const val TAG = "OverlayPermissionRequiredDialogFragment"
        }

        private val viewModel: OverlayPermissionViewModel by activityViewModels()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Back presses and taps outside do not close the dialog, so it stays until OK is
            // pressed or onResume finds the permission.
            isCancelable = false
        }

        /**
         * Falls back to the raw permission string when the system has no label for it.
         */
        private fun getPermissionReadableName(packageManager: PackageManager): CharSequence {
            val permission = Manifest.permission.SYSTEM_ALERT_WINDOW
            return try {
                val info = packageManager.getPermissionInfo(permission, 0)
                info.loadLabel(packageManager)
            } catch (ignore: PackageManager.NameNotFoundException) {
                permission
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.app_name))
                setMessage(getString(
                    R.string.app_need_permission_info,
                    getPermissionReadableName(requireContext().packageManager)
                ))
                // Always passes true, whatever flag the start intent carried.
                setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.requestPermission(true)
                }
                return create()
            }
        }

        /**
         * The user grants the permission in system settings, so returning here dismisses the
         * dialog if that has happened.
         */
        override fun onResume() {
            super.onResume()
            if (Settings.canDrawOverlays(requireContext())) {
                dismiss()
            }
        }
    }

    private lateinit var binding: ActivityOverlayPermissionBinding
    private val viewModel by viewModels<OverlayPermissionViewModel>()

    private fun handleIntent(intent: Intent) {
        viewModel.requestPermission(
            intent.getBooleanExtra(EXTRA_IGNORE_PROVISIONING_STATUS, false)
        )
    }

    private fun onPermissionGranted() {
        // Disabled before finishing, so the implicit intent stops reaching this activity until a
        // required state enables it again.
        setActivityEnabled(this, false)
        setResult(RESULT_OK)
        finish()
    }

    private fun showOverlayPermissionRequiredDialog() {
        // The tag check stops a second copy from appearing when the state repeats, for example
        // when the fragment has already been restored after recreation.
        if (supportFragmentManager.findFragmentByTag(OverlayPermissionRequiredDialogFragment.TAG) == null) {
            OverlayPermissionRequiredDialogFragment().show(
                supportFragmentManager, OverlayPermissionRequiredDialogFragment.TAG
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverlayPermissionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Only the launching intent is handled here; later intents arrive through onNewIntent.
        handleIntent(intent)

        lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                when (it) {
                    State.PERMISSION_REQUIRED -> {
                        setActivityEnabled(this@OverlayPermissionActivity, true)
                        showOverlayPermissionRequiredDialog()
                    }
                    State.PERMISSION_GRANTED -> {
                        onPermissionGranted()
                    }
                    // An unknown state changes nothing and waits for the next emission.
                    State.UNKNOWN -> {}
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks on every resume, because the grant happens outside this activity.
        viewModel.pollPermissionState()
    }
}
