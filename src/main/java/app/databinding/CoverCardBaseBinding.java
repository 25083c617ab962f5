package app.databinding;

import android.view.View;

// The views CoverCardBinding bind, as data binding's base class for its layout holds them
public abstract class CoverCardBaseBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView cardZer;
    public final androidx.appcompat.widget.AppCompatImageView cover;
    public final com.solsanor.iptv.ui.OutlineTextView text2;
    public final com.google.android.material.textview.MaterialTextView title;

    protected CoverCardBaseBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView cardZer, androidx.appcompat.widget.AppCompatImageView cover, com.solsanor.iptv.ui.OutlineTextView text2, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cardZer = cardZer;
        this.cover = cover;
        this.text2 = text2;
        this.title = title;
    }
}
