/*
 * Keeps one vertical grid for a subclass. Its inflate delegates to data binding for the
 * fragment_vod_details layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views VerticalGridBinding bind, as data binding's base class for its layout holds them
public abstract class VerticalGridBindingBase extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;

    protected VerticalGridBindingBase(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView grid) {
        super(_bindingComponent, _root);
        this.grid = grid;
    }

    public static VerticalGridBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class generated for that layout and attaches the view
        // itself when attachToParent is true. The result is cast to this type, so that class must
        // extend it.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.fragment_vod_details, parent, attachToParent);
    }
}
