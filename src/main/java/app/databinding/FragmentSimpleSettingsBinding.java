/*
 * Keeps the settings screen's list and its loading spinner for the subclass built from the layout.
 * inflate goes through DataBindingUtil, so the concrete class comes from the data binding mapper
 * rather than from this file.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.studioapp.nextv.ryzeenflix.R;

// The views SettingsGridBinding bind, as data binding's base class for its layout holds them
public abstract class FragmentSimpleSettingsBinding extends ViewOnlyBinding {
    /**
     * This is filled from the constructor's grid argument, so subclasses pass the list under that
     * name.
     */
    public final androidx.leanback.widget.VerticalGridView settingsList;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;

    /**
     * The parameter order is list, then loader. The two have different types, so a swapped call
     * fails to compile.
     */
    protected FragmentSimpleSettingsBinding(Object _bindingComponent, View _root, androidx.leanback.widget.VerticalGridView grid, com.google.android.material.progressindicator.CircularProgressIndicator loader) {
        super(_bindingComponent, _root);
        this.settingsList = grid;
        this.loader = loader;
    }

    // Inflates layout/fragment_simple_settings through DataBindingUtil, whose mapper builds SettingsGridBinding
    public static FragmentSimpleSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_simple_settings, parent, attachToParent);
    }
}
