/*
 * Holds an EPG item's views: a card, an image and four text views for the EPG name, hour, subtitle
 * and title.
 */
package app.databinding;

import android.view.View;

// The views EpgItemBinding bind, as data binding's base class for its layout holds them
public abstract class EpgItemBaseBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.textview.MaterialTextView epgName;
    /**
     * hour is a MaterialTextView, so it holds text and whatever format that text uses is set by
     * its callers.
     */
    public final com.google.android.material.textview.MaterialTextView hour;
    public final com.google.android.material.imageview.ShapeableImageView image;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The order is card, epgName, hour, image, subtitle, title. Four of these share the
     * MaterialTextView type, so a swapped pair, such as subtitle and title, compiles without
     * complaint.
     */
    protected EpgItemBaseBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView epgName, com.google.android.material.textview.MaterialTextView hour, com.google.android.material.imageview.ShapeableImageView image, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.card = card;
        this.epgName = epgName;
        this.hour = hour;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }
}
