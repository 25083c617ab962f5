/*
 * Keeps a card, an image and two text views for the viewholder_live_tv_horizontal_profile layout.
 * Its static inflate creates that layout and returns a NameCardBinding over it, typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// The views NameCardBinding bind, as data binding's base class for its layout holds them
public abstract class TopActionBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.textview.MaterialTextView name;
    public final com.google.android.material.textview.MaterialTextView text;

    /**
     * name and text are both MaterialTextViews, so the third view argument becomes name and the
     * fourth becomes text, whatever the caller meant.
     */
    protected TopActionBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView name, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.card = card;
        this.img = img;
        this.name = name;
        this.text = text;
    }

    public static TopActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the card's own root is returned rather than the
        // parent. It is then added only if asked, which needs a non-null parent.
        View root = inflater.inflate(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_live_tv_horizontal_profile, parent, false);
        if (attachToParent) parent.addView(root);
        return new NameCardBinding(null, root);
    }
}
