package app.databinding;

import android.view.View;

// The views SettingsGridBinding bind, as data binding's base class for its layout holds them
public abstract class SettingsGridBaseBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.SettingsGridView grid;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;

    protected SettingsGridBaseBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.SettingsGridView grid, com.google.android.material.progressindicator.CircularProgressIndicator loader) {
        super(_bindingComponent, _root);
        this.grid = grid;
        this.loader = loader;
    }
}
