/*
 * Stores a row's horizontal grid, its title text and its LinearLayoutCompat container as public
 * final fields.
 */
package app.databinding;

import android.view.View;

// The views RowGridBinding bind, as data binding's base class for its layout holds them
public abstract class RowGridBaseBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableHorizontalGridView grid;
    public final com.google.android.material.textview.MaterialTextView rowTitle;
    public final androidx.appcompat.widget.LinearLayoutCompat rowContainer;

    /**
     * Each of the three view arguments has a distinct type, so a misordered call from a subclass
     * fails to compile instead of swapping views.
     */
    protected RowGridBaseBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableHorizontalGridView grid, com.google.android.material.textview.MaterialTextView rowTitle, androidx.appcompat.widget.LinearLayoutCompat rowContainer) {
        super(_bindingComponent, _root);
        this.grid = grid;
        this.rowTitle = rowTitle;
        this.rowContainer = rowContainer;
    }
}
