/*
 * Holds the views of the programme quick-actions screen that a data-binding subclass passes in: an
 * image, a title and a description, a vertical grid and a text for when there is no source. Each
 * field is final and set once by the constructor, whose parameters follow the same alphabetical
 * order as the fields.
 */
package app.databinding;

import android.view.View;

// The views FragmentEpgQuickActionsBindingImpl bind, as data binding's base class for its layout holds them
public abstract class FragmentEpgQuickActionsBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView description;
    /**
     * The one list on this screen; the other fields are an image and three texts.
     */
    public final com.solsanor.iptv.ui.InspectableVerticalGridView grid;
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.textview.MaterialTextView noSource;
    public final com.google.android.material.textview.MaterialTextView title;

    protected FragmentEpgQuickActionsBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView description, com.solsanor.iptv.ui.InspectableVerticalGridView grid, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.textview.MaterialTextView noSource, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.description = description;
        this.grid = grid;
        this.img = img;
        this.noSource = noSource;
        this.title = title;
    }
}
