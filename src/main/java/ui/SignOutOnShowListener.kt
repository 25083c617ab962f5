package ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cloud.AccountRepository
import com.solsanor.iptv.scenes.settings.ErrorStateJob
import com.solsanor.iptv.scenes.settings.LoadingStateJob
import com.solsanor.iptv.scenes.settings.RootSettingsFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

// The sign-out dialog's OK: signs out once (loading holds while it runs), then closes and shows the settings again;
// a failure leaves the error and only Cancel
class SignOutOnShowListener(
    private val loading: AtomicReference<Boolean?>,
    private val fragment: RootSettingsFragment,
    private val repository: AccountRepository,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (loading.get() == true) return@setOnClickListener
            fragment.lifecycleScope.launch {
                LoadingStateJob(loading, dialog, fragment)()
                runCatching { repository.signOut() }.onFailure { ErrorStateJob(dialog, fragment, it)(); return@launch }
                loading.set(false)
                dialog.dismiss()
                fragment.refresh()
            }
        }
    }
}
