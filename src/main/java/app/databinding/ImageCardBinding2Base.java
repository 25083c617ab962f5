package app.databinding;

import android.view.View;

// The views ImageCardBinding2 bind, as data binding's base class for its layout holds them
public abstract class ImageCardBinding2Base extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    protected ImageCardBinding2Base(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.card = card;
        this.img = img;
        this.subtitle = subtitle;
        this.title = title;
    }
}
