package app.databinding;

import android.view.View;

// The views CardTextBinding3 bind, as data binding's base class for its layout holds them
public abstract class CardTextBinding3Base extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView root;

    protected CardTextBinding3Base(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView root) {
        super(_bindingComponent, _root);
        this.root = root;
    }
}
