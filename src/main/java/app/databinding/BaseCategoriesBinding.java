/*
 * Stores a categories screen's views: two grids (cards and categories), an arrow image, a
 * FrameLayout blurView, a title and a ConstraintLayout field named root.
 */
package app.databinding;

import android.view.View;

// The views CategoriesBinding bind, as data binding's base class for its layout holds them
public abstract class BaseCategoriesBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView arrow;
    public final android.widget.FrameLayout blurView;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView cards;
    /**
     * cards and categories share one grid type and sit next to each other in the constructor, so a
     * swapped pair compiles and mixes the two lists.
     */
    public final com.solsanor.iptv.ui.InspectableVerticalGridView categories;
    /**
     * The root field holds whatever ConstraintLayout the subclass passes. It is stored apart from
     * the _root given to ViewOnlyBinding, and nothing here makes the two the same view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.textview.MaterialTextView title;

    protected BaseCategoriesBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView arrow, android.widget.FrameLayout blurView, com.solsanor.iptv.ui.InspectableVerticalGridView cards, com.solsanor.iptv.ui.InspectableVerticalGridView categories, androidx.constraintlayout.widget.ConstraintLayout root, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.arrow = arrow;
        this.blurView = blurView;
        this.cards = cards;
        this.categories = categories;
        this.root = root;
        this.title = title;
    }
}
