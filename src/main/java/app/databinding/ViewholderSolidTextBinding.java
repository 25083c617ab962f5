package app.databinding;

import android.view.View;

// The views ViewholderSolidTextBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ViewholderSolidTextBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView text;

    /**
     * No card argument: the layout's root card is not kept as a field here.
     */
    protected ViewholderSolidTextBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.text = text;
    }
}
