/*
 * An abstract base for a program info layout's nine views: a cover image and a channel logo,
 * title, subtitle, description and broadcast label texts, a linear progress indicator, a
 * RecyclerView of channel info icons and a bottom action button. Its constructor stores each
 * argument in the field of the same name and hands the binding component and root to
 * ViewOnlyBinding.
 */
package app.databinding;

import android.view.View;

// The views ProgramInfoBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ProgramInfoBinding extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton bottomAction;
    public final com.google.android.material.textview.MaterialTextView broadcastLabel;
    public final androidx.recyclerview.widget.RecyclerView channelInfoIcons;
    public final com.google.android.material.imageview.ShapeableImageView cover;
    public final com.google.android.material.textview.MaterialTextView description;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The view arguments follow alphabetical order of the field names. Four of them
     * (broadcastLabel, description, subtitle, title) are MaterialTextViews, so a subclass must
     * keep exactly this order, because the compiler cannot catch a swap among them.
     */
    protected ProgramInfoBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton bottomAction, com.google.android.material.textview.MaterialTextView broadcastLabel, androidx.recyclerview.widget.RecyclerView channelInfoIcons, com.google.android.material.imageview.ShapeableImageView cover, com.google.android.material.textview.MaterialTextView description, androidx.appcompat.widget.AppCompatImageView logo, com.google.android.material.progressindicator.LinearProgressIndicator progress, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.bottomAction = bottomAction;
        this.broadcastLabel = broadcastLabel;
        this.channelInfoIcons = channelInfoIcons;
        this.cover = cover;
        this.description = description;
        this.logo = logo;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }
}
