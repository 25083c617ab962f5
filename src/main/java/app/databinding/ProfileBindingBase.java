/*
 * Keeps a profile layout's image and its bio, name and subtitle texts as public final fields for
 * the subclass binding.
 */
package app.databinding;

import android.view.View;

// The views ProfileBinding bind, as data binding's base class for its layout holds them
public abstract class ProfileBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView bio;
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.textview.MaterialTextView name;
    public final com.google.android.material.textview.MaterialTextView subtitle;

    /**
     * Three of the four view arguments are MaterialTextViews, taken alphabetically as bio, name,
     * subtitle. The order they are passed in is the only thing that maps each text to its field.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView bio, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.textview.MaterialTextView name, com.google.android.material.textview.MaterialTextView subtitle) {
        super(_bindingComponent, _root);
        this.bio = bio;
        this.img = img;
        this.name = name;
        this.subtitle = subtitle;
    }
}
