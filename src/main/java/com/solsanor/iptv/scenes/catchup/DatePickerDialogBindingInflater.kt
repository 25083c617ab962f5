package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.DialogDatePickerBinding
import com.studioapp.nextv.ryzeenflix.R

object DatePickerDialogBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogDatePickerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogDatePickerBinding {
        return DataBindingUtil.inflate(p1, R.layout.dialog_date_picker, p2, p3)
    }
}
