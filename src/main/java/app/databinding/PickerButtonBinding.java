package app.databinding;

import android.view.View;

// The views ArrowTextBinding bind, as data binding's base class for its layout holds them
public abstract class PickerButtonBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView leftText;

    protected PickerButtonBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView leftText) {
        super(_bindingComponent, _root);
        this.leftText = leftText;
    }
}
