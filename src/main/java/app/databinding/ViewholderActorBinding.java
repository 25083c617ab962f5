/*
 * Holds an actor card's card view, image, title and subtitle for the subclass that binds them.
 */
package app.databinding;

import android.view.View;

// The views ViewholderActorBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ViewholderActorBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * subtitle comes before title in the arguments, the reverse of how they read. Both are
     * MaterialTextViews, so a swap is not caught.
     */
    protected ViewholderActorBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.card = card;
        this.img = img;
        this.subtitle = subtitle;
        this.title = title;
    }
}
