package app.settings.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solsanor.iptv.scenes.settings.PlaylistSettingsFragment
import com.google.android.material.slider.Slider
import com.studioapp.nextv.ryzeenflix.R
import model.ChannelItem
import zl.a_2

class PlaylistOffsetDialogListener(
    val dialog: AlertDialog,
    offsets: ArrayList<a_2>,
    val profile: ChannelItem,
    val fragment: PlaylistSettingsFragment,
) : DialogInterface.OnShowListener {
    val offsets: List<a_2> = offsets

    override fun onShow(di: DialogInterface) {
        val slider = dialog.findViewById<View>(R.id.slider)!! as Slider

        slider.apply {
            valueFrom = 0.0f
            valueTo = offsets.size - 1.0f
            stepSize = 1.0f
            labelFormatter = OffsetLabelFormatter(offsets)
            // Preselect the profile's current offset, or the first entry if it is not in the list
            value = offsets.indexOfFirst { it.a == profile.settings.timeOffset }.takeIf { it >= 0 }?.toFloat() ?: 0f
        }

        // Set listener to button positive
        dialog.apply {
            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                OffsetConfirmClickListener(
                    offsets,
                    slider,
                    fragment,
                    profile,
                    this
                )
            )
        }
    }
}
