/*
 * Holds a categories panel's back arrow and its three grids of categories, channels and profiles,
 * stored in the order given.
 */
package app.databinding;

import android.view.View;

// The views CategoriesPanelBindingImpl bind, as data binding's base class for its layout holds them
public abstract class CategoriesPanelBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView backArrow;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView categories;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView channels;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView profiles;

    /**
     * The three grids share a type and follow the arrow in alphabetical order. A misordered call
     * compiles, for example filling channels with the profiles grid.
     */
    protected CategoriesPanelBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView backArrow, com.solsanor.iptv.ui.InspectableVerticalGridView categories, com.solsanor.iptv.ui.InspectableVerticalGridView channels, com.solsanor.iptv.ui.InspectableVerticalGridView profiles) {
        super(_bindingComponent, _root);
        this.backArrow = backArrow;
        this.categories = categories;
        this.channels = channels;
        this.profiles = profiles;
    }
}
