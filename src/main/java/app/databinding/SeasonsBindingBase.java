/*
 * Holds a layout's two vertical grids, one for seasons and one for episodes, together with an
 * image and a title.
 */
package app.databinding;

import android.view.View;

// The views SeasonsBinding bind, as data binding's base class for its layout holds them
public abstract class SeasonsBindingBase extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView episodes;
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView seasons;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * episodes and seasons are both InspectableVerticalGridViews and come in alphabetical order,
     * episodes first. Swapping them compiles, but it would put the seasons grid in the episodes
     * field.
     */
    protected SeasonsBindingBase(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView episodes, com.google.android.material.imageview.ShapeableImageView img, com.solsanor.iptv.ui.InspectableVerticalGridView seasons, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.episodes = episodes;
        this.img = img;
        this.seasons = seasons;
        this.title = title;
    }
}
