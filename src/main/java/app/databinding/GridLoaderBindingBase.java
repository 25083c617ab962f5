/*
 * An abstract base that keeps a layout's title, description, image, loading spinner and vertical
 * grid as public final fields. It passes the binding component and root up to ViewOnlyBinding.
 */
package app.databinding;

import android.view.View;

// The views GridLoaderBinding bind, as data binding's base class for its layout holds them
public abstract class GridLoaderBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView description;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The view arguments come in alphabetical order of the field names. description and title are
     * both MaterialTextViews, so a subclass passing them the other way round compiles but swaps
     * the two texts.
     */
    protected GridLoaderBindingBase(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView description, com.solsanor.iptv.ui.InspectableVerticalGridView grid, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.progressindicator.CircularProgressIndicator loader, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.description = description;
        this.grid = grid;
        this.img = img;
        this.loader = loader;
        this.title = title;
    }
}
