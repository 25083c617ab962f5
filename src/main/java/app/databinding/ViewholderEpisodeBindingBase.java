/*
 * Holds an episode card's views: the card, image, title, subtitle, description, a progress bar and
 * a list of details. The subclass supplies them all through the constructor. Nothing is inflated
 * or bound in this class.
 */
package app.databinding;

import android.view.View;

// The views ViewholderEpisodeBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ViewholderEpisodeBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.textview.MaterialTextView desc;
    public final androidx.appcompat.widget.AppCompatImageView img;
    /**
     * A RecyclerView inside the card, so it needs its own adapter and does not get one here.
     */
    public final androidx.recyclerview.widget.RecyclerView infos;
    /**
     * A LinearProgressIndicator, whose value must be set by the caller.
     */
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * desc, subtitle and title are MaterialTextViews, passed in alphabetical order, so their order
     * must match the subclass's call.
     */
    protected ViewholderEpisodeBindingBase(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView desc, androidx.appcompat.widget.AppCompatImageView img, androidx.recyclerview.widget.RecyclerView infos, com.google.android.material.progressindicator.LinearProgressIndicator progress, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.card = card;
        this.desc = desc;
        this.img = img;
        this.infos = infos;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }
}
