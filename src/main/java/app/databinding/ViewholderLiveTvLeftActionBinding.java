package app.databinding;

import android.view.View;

// The views CardItemBinding bind, as data binding's base class for its layout holds them
public abstract class ViewholderLiveTvLeftActionBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.textview.MaterialTextView name;
    public final com.google.android.material.textview.MaterialTextView text;

    protected ViewholderLiveTvLeftActionBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView name, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.card = card;
        this.img = img;
        this.name = name;
        this.text = text;
    }
}
