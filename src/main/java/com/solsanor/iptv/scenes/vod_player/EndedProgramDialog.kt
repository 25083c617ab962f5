/*
 * Builds the dialog shown after the current program ends, offering to start the next guide entry,
 * add an hour, or do nothing. The positive button's listener gets the next program, which may be
 * null. The neutral button's listener gets the hour-after entry. Both listeners also receive the
 * fragment, the model and the playable.
 */
package com.solsanor.iptv.scenes.vod_player

import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.nextv.domain.entities.Playable
import vodplayer.AddOneHourClickListener
import vodplayer.ConfirmClickListener
import text.TimeFormats
import content.EpgInfo
import com.studioapp.nextv.ryzeenflix.R

class EndedProgramDialog(
    private val fragment: VodPlayerFragment,
    private val nextProgram: EpgInfo?,
    private val model: VodPlayerViewModel,
    private val playable: Playable,
    private val hourAfter: EpgInfo,
) : suspend () -> AlertDialog {
    override suspend fun invoke(): AlertDialog {
        val alertDialog = MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.current_program_has_ended))
        // With no next program the message becomes the no-guide text, and the Yes listener is
        // still built with the null program.
        val message = if(nextProgram != null){
            fragment.getString(R.string.start_next_program,
                nextProgram.title, "${TimeFormats.formatStartTime(nextProgram)}-${TimeFormats.formatTime(nextProgram.end)}")
        } else fragment.getString(R.string.no_epg_found)
        return alertDialog.setMessage(message)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes, ConfirmClickListener(fragment, model, nextProgram, playable))
            .setNeutralButton(fragment.getString(R.string.add_one_hour),
                AddOneHourClickListener(fragment, model, hourAfter, playable))
            .create()
    }
}
