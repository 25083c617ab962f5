package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// The app's alert dialogs: Material ones, in the given theme overlay or the app's
class AlertDialogBuilder(context: Context, overrideThemeResId: Int = 0) : MaterialAlertDialogBuilder(context, overrideThemeResId)
