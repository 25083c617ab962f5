/*
 * Holds one MaterialTextView for the bindings that show a single line of text.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

// The text ViewholderEpisodeInfoBindingImpl and TextItemBinding bind
public abstract class TextItemBindingBase extends ViewOnlyBinding {
    public final MaterialTextView textView;

    protected TextItemBindingBase(Object _bindingComponent, View _root, MaterialTextView textView) {
        super(_bindingComponent, _root);
        this.textView = textView;
    }
}
