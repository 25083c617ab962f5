/*
 * Holds the one text view of a footer chip and inflates viewholder_vod_footer_flex_item through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views SingleTextBinding bind, as data binding's base class for its layout holds them
public abstract class ViewholderVodFooterFlexItemBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView text;

    protected ViewholderVodFooterFlexItemBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.text = text;
    }

    public static ViewholderVodFooterFlexItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The mapper's binding for this layout is cast to this type, so it must extend
        // ViewholderVodFooterFlexItemBinding.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod_footer_flex_item, parent, attachToParent);
    }
}
