/*
 * An abstract base that keeps an image card's image, its card and its title view as public final
 * fields for a subclass.
 */
package app.databinding;

import android.view.View;

// The views ImageCardBinding bind, as data binding's base class for its layout holds them
public abstract class ImageCardBindingBase extends ViewOnlyBinding {
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * Unlike the other bases, this constructor takes the root first and the binding component
     * last, then reorders them for the super call. A subclass must follow this order.
     */
    protected ImageCardBindingBase(View _root, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView title, Object _bindingComponent) {
        super(_bindingComponent, _root);
        this.img = img;
        this.card = card;
        this.title = title;
    }
}
