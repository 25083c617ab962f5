/*
 * Holds a season card, its text and a trailing text, as the subclass passes them.
 */
package app.databinding;

import android.view.View;

// The views ViewholderSeasonBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ViewholderSeasonBindingBase extends ViewOnlyBinding {
    /**
     * This field is separate from ViewDataBinding's getRoot(). It is filled from the root
     * argument, while getRoot() comes from _root.
     */
    public final com.google.android.material.card.MaterialCardView root;
    public final com.google.android.material.textview.MaterialTextView text;
    public final com.google.android.material.textview.MaterialTextView trailing;

    protected ViewholderSeasonBindingBase(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView root, com.google.android.material.textview.MaterialTextView text, com.google.android.material.textview.MaterialTextView trailing) {
        super(_bindingComponent, _root);
        this.root = root;
        this.text = text;
        this.trailing = trailing;
    }
}
