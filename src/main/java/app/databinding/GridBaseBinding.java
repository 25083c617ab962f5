package app.databinding;

import android.view.View;

// The views GridBinding2 bind, as data binding's base class for its layout holds them
public abstract class GridBaseBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;

    protected GridBaseBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView grid) {
        super(_bindingComponent, _root);
        this.grid = grid;
    }
}
