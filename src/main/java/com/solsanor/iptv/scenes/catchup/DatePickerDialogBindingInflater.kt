package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BasePickerBinding
import com.studioapp.nextv.ryzeenflix.R

object DatePickerDialogBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BasePickerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): BasePickerBinding {
        return DataBindingUtil.inflate(p1, R.layout.dialog_date_picker, p2, p3)
    }
}
