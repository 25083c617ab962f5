package app.databinding;

import android.view.View;

// The views ActionCardBinding bind, as data binding's base class for its layout holds them
public abstract class ActionCardBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton action;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    protected ActionCardBindingBase(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton action, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.action = action;
        this.subtitle = subtitle;
        this.title = title;
    }
}
