package app.databinding;

import android.view.View;

// The views TextCardBinding bind, as data binding's base class for its layout holds them
public abstract class TextCardBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView rootView;
    public final com.google.android.material.textview.MaterialTextView text;

    protected TextCardBindingBase(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView rootView, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.rootView = rootView;
        this.text = text;
    }
}
