/*
 * Holds a toggle card's icon, switch and title, and inflates view_simple_toggle_card through
 * DataBindingUtil, which picks the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.studioapp.nextv.ryzeenflix.R;

// The views SwitchItemBinding bind, as data binding's base class for its layout holds them
public abstract class BaseSwitchItemBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView itemIcon;
    public final com.google.android.material.materialswitch.MaterialSwitch materialSwitch;
    public final com.google.android.material.textview.MaterialTextView actionTitle;

    /**
     * The parameter names differ from the fields: img is stored as itemIcon and text as
     * actionTitle. A caller therefore matches arguments by position, not by field name.
     */
    protected BaseSwitchItemBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.materialswitch.MaterialSwitch materialSwitch, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.itemIcon = img;
        this.materialSwitch = materialSwitch;
        this.actionTitle = text;
    }

    // Inflates layout/view_simple_toggle_card through DataBindingUtil, whose mapper builds SwitchItemBinding
    public static BaseSwitchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is cast to BaseSwitchItemBinding when
        // it is returned. If the mapper's binding for this layout did not extend this class, the
        // ClassCastException would show up here rather than inside the mapper.
        return DataBindingUtil.inflate(inflater, R.layout.view_simple_toggle_card, parent, attachToParent);
    }
}
