package app.databinding;

import android.view.View;

// The views CardTextBinding4 bind, as data binding's base class for its layout holds them
public abstract class CardTextBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView text;

    protected CardTextBindingBase(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.text = text;
    }
}
