/*
 * Supplies the content lambda for a dialog confirm button, showing the localized ok string as
 * text.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.studioapp.nextv.ryzeenflix.R

val DialogOkButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.ok))
}
