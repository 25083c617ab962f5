package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dialogs.DialogOkButton

// A Compose screen's message: shown while the state holds one, OK clears it
@Composable
fun MessageDialog(message: MutableState<String?>) {
    val text = message.value ?: return
    AlertDialog(
        onDismissRequest = { message.value = null },
        confirmButton = { TextButton(onClick = { message.value = null }, content = DialogOkButton) },
        text = { Text(text) },
    )
}
