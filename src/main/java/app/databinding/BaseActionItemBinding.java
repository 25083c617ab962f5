package app.databinding;

import android.view.View;

// The views ActionItemBinding bind, as data binding's base class for its layout holds them
public abstract class BaseActionItemBinding extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton action;

    protected BaseActionItemBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton action) {
        super(_bindingComponent, _root);
        this.action = action;
    }
}
