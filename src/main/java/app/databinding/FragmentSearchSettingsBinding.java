package app.databinding;

import android.view.View;

// The views FilterToggleBinding bind, as data binding's base class for its layout holds them
public abstract class FragmentSearchSettingsBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.views.SimpleToggleCard filterDuplicates;

    protected FragmentSearchSettingsBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.views.SimpleToggleCard filterDuplicates) {
        super(_bindingComponent, _root);
        this.filterDuplicates = filterDuplicates;
    }
}
