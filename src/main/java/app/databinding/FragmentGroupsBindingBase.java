package app.databinding;

import android.view.View;

// The views FragmentGroupsBindingImpl bind, as data binding's base class for its layout holds them
public abstract class FragmentGroupsBindingBase extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;

    /**
     * FragmentGroupsBindingImpl passes the grid from slot 1 of its mapped views.
     */
    protected FragmentGroupsBindingBase(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView grid) {
        super(_bindingComponent, _root);
        this.grid = grid;
    }
}
