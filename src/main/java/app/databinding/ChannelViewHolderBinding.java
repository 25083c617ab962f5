/*
 * Holds a channel row's views: the channel and programme texts, the logo, a label, a progress bar,
 * a replay image and the card. The card is exposed under two names, so either name reaches the
 * same view.
 */
package app.databinding;

import android.view.View;

// The views ChannelItemBinding bind, as data binding's base class for its layout holds them, under the names the
// channel rows' binder (ui.channel.ProgramItemBinder) gives them
public abstract class ChannelViewHolderBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView channelName;
    public final com.google.android.material.textview.MaterialTextView programTitle;
    public final com.google.android.material.imageview.ShapeableImageView logo;
    /**
     * Three MaterialTextView fields (channelName, programTitle, labelText) are told apart only by
     * their position in the constructor.
     */
    public final com.google.android.material.textview.MaterialTextView labelText;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    public final androidx.appcompat.widget.AppCompatImageView replayLogo;
    public final com.google.android.material.card.MaterialCardView root;
    // The card again, as the binder calls it
    public final com.google.android.material.card.MaterialCardView container;

    /**
     * Unlike the other base bindings here, the order is not alphabetical: channelName,
     * programTitle, logo, labelText, progressBar, replayLogo, root. A subclass has to follow it
     * exactly, because the three text views share a type.
     */
    protected ChannelViewHolderBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView channelName, com.google.android.material.textview.MaterialTextView programTitle, com.google.android.material.imageview.ShapeableImageView logo, com.google.android.material.textview.MaterialTextView labelText, com.google.android.material.progressindicator.LinearProgressIndicator progressBar, androidx.appcompat.widget.AppCompatImageView replayLogo, com.google.android.material.card.MaterialCardView root) {
        super(_bindingComponent, _root);
        this.channelName = channelName;
        this.programTitle = programTitle;
        this.logo = logo;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.replayLogo = replayLogo;
        this.root = root;
        // container is given the very card passed as root, so the two fields always hold the same
        // object; changing a view's state through either one shows through the other.
        this.container = root;
    }
}
