package app.databinding;

import android.view.View;

// The views ViewholderKeyBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ViewholderKeyBinding extends ViewOnlyBinding {
    /**
     * Not the binding root. It holds the view whose id is root, index 1. The layout root is the
     * MaterialCardView at index 0.
     */
    public final com.google.android.material.textview.MaterialTextView root;

    protected ViewholderKeyBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView root) {
        super(_bindingComponent, _root);
        this.root = root;
    }
}
