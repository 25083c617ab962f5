package ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cloud.AccountRepository
import com.solsanor.iptv.scenes.settings.RootSettingsFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

// The sign-out dialog's OK: signs out once (loading holds while it runs), then closes and shows the settings again
class SignOutOnShowListener(
    private val loading: AtomicReference<Boolean?>,
    private val fragment: RootSettingsFragment,
    private val repository: AccountRepository,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (loading.getAndSet(true) == true) return@setOnClickListener
            fragment.lifecycleScope.launch {
                repository.signOut()
                loading.set(false)
                dialog.dismiss()
                fragment.refresh()
            }
        }
    }
}
