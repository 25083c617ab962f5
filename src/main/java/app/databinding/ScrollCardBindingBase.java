package app.databinding;

import android.view.View;

// The views ScrollCardBinding bind, as data binding's base class for its layout holds them
public abstract class ScrollCardBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.ScrollView scroll;
    public final com.google.android.material.textview.MaterialTextView text;

    protected ScrollCardBindingBase(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, android.widget.ScrollView scroll, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.card = card;
        this.scroll = scroll;
        this.text = text;
    }
}
