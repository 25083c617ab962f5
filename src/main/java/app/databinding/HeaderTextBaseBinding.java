package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

// The text HeaderTextBinding binds, as data binding's base class for its layout holds it
public abstract class HeaderTextBaseBinding extends ViewOnlyBinding {
    public final MaterialTextView headerText;

    protected HeaderTextBaseBinding(Object _bindingComponent, View _root, MaterialTextView headerText) {
        super(_bindingComponent, _root);
        this.headerText = headerText;
    }
}
