/*
 * Holds two vertical grids, grid and groups, and the FrameLayout gridAndRows that sits between
 * them in the argument list.
 */
package app.databinding;

import android.view.View;

// The views GroupsGridBinding bind, as data binding's base class for its layout holds them
public abstract class BaseGroupsGridBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;
    public final android.widget.FrameLayout gridAndRows;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView groups;

    /**
     * grid and groups share a type, and the FrameLayout between them in the order is the only
     * thing that stops a straight swap from going unnoticed.
     */
    protected BaseGroupsGridBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView grid, android.widget.FrameLayout gridAndRows, com.solsanor.iptv.ui.InspectableVerticalGridView groups) {
        super(_bindingComponent, _root);
        this.grid = grid;
        this.gridAndRows = gridAndRows;
        this.groups = groups;
    }
}
