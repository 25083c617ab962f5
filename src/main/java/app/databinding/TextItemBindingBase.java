package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

// The text SingleTextBinding3 and TextItemBinding bind
public abstract class TextItemBindingBase extends ViewOnlyBinding {
    public final MaterialTextView textView;

    protected TextItemBindingBase(Object _bindingComponent, View _root, MaterialTextView textView) {
        super(_bindingComponent, _root);
        this.textView = textView;
    }
}
