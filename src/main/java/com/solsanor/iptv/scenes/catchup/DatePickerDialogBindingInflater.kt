/*
 * Inflates the dialog_date_picker layout through DataBindingUtil and returns it typed as
 * BasePickerBinding. DatePickerDialog passes this object to its base class to build its views.
 */
package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BasePickerBinding
import com.studioapp.nextv.ryzeenflix.R

object DatePickerDialogBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BasePickerBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BasePickerBinding {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_date_picker, parent, attachToParent)
    }
}
