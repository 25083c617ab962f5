/*
 * Holds a checkbox row's MaterialCheckBox, its image and its text, stored as passed.
 */
package app.databinding;

import android.view.View;

// The views CheckboxItemBinding bind, as data binding's base class for its layout holds them
public abstract class CheckboxItemBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.checkbox.MaterialCheckBox checkbox;
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final com.google.android.material.textview.MaterialTextView text;

    /**
     * Each parameter has a different type, so a misordered call fails to compile instead of
     * binding the wrong view.
     */
    protected CheckboxItemBindingBase(Object _bindingComponent, View _root, com.google.android.material.checkbox.MaterialCheckBox checkbox, androidx.appcompat.widget.AppCompatImageView image, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.checkbox = checkbox;
        this.image = image;
        this.text = text;
    }
}
