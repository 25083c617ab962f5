package app.databinding;

import android.view.View;

// The views PlainButtonBindingImpl, SingleButtonBinding bind, as data binding's base class for its layout holds them
public abstract class PlainButtonBinding extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton button;

    protected PlainButtonBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton button) {
        super(_bindingComponent, _root);
        this.button = button;
    }
}
