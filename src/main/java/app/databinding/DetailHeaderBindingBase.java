package app.databinding;

import android.view.View;

// The views DetailHeaderBinding bind, as data binding's base class for its layout holds them
public abstract class DetailHeaderBindingBase extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableHorizontalGridView actions;
    public final com.google.android.material.textview.MaterialTextView description;
    public final com.google.android.material.card.MaterialCardView descriptionCard;
    public final androidx.recyclerview.widget.RecyclerView fdp;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    public final com.google.android.material.textview.MaterialTextView originalName;
    public final com.google.android.material.textview.MaterialTextView title;

    protected DetailHeaderBindingBase(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableHorizontalGridView actions, com.google.android.material.textview.MaterialTextView description, com.google.android.material.card.MaterialCardView descriptionCard, androidx.recyclerview.widget.RecyclerView fdp, androidx.appcompat.widget.AppCompatImageView logo, com.google.android.material.textview.MaterialTextView originalName, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.actions = actions;
        this.description = description;
        this.descriptionCard = descriptionCard;
        this.fdp = fdp;
        this.logo = logo;
        this.originalName = originalName;
        this.title = title;
    }
}
