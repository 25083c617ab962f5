package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.studioapp.nextv.ryzeenflix.R;

// The views ArrowTextBinding bind, as data binding's base class for its layout holds them
public abstract class PickerButtonBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView leftText;

    protected PickerButtonBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView leftText) {
        super(_bindingComponent, _root);
        this.leftText = leftText;
    }

    // Inflates layout/viewholder_button_picker through DataBindingUtil, whose mapper builds ArrowTextBinding
    public static PickerButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_button_picker, parent, attachToParent);
    }
}
