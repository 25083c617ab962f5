package app.databinding;

import android.view.View;

// The views GridToolbarBinding bind, as data binding's base class for its layout holds them
public abstract class GridToolbarBindingBase extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected GridToolbarBindingBase(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView grid, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root);
        this.grid = grid;
        this.toolbar = toolbar;
    }
}
