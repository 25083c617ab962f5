/*
 * Keeps a loading screen's two background images and its loading card as public final fields.
 */
package app.databinding;

import android.view.View;

// The views LoadingBackgroundBinding bind, as data binding's base class for its layout holds them
public abstract class LoadingBackgroundBindingBase extends ViewOnlyBinding {
    public final androidx.appcompat.widget.AppCompatImageView bg;
    public final androidx.appcompat.widget.AppCompatImageView blurredBg;
    public final com.google.android.material.card.MaterialCardView loadingCard;

    /**
     * bg and blurredBg are both AppCompatImageViews. The first image argument becomes bg and the
     * second blurredBg, and nothing checks which is which.
     */
    protected LoadingBackgroundBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView bg, androidx.appcompat.widget.AppCompatImageView blurredBg, com.google.android.material.card.MaterialCardView loadingCard) {
        super(_bindingComponent, _root);
        this.bg = bg;
        this.blurredBg = blurredBg;
        this.loadingCard = loadingCard;
    }
}
