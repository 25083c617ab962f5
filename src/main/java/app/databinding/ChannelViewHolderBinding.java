package app.databinding;

import android.view.View;

// The views ChannelItemBinding bind, as data binding's base class for its layout holds them
public abstract class ChannelViewHolderBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView channelName;
    public final com.google.android.material.textview.MaterialTextView currentEpg;
    public final com.google.android.material.imageview.ShapeableImageView logo;
    public final com.google.android.material.textview.MaterialTextView profile;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final androidx.appcompat.widget.AppCompatImageView replayLogo;
    public final com.google.android.material.card.MaterialCardView root;

    protected ChannelViewHolderBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView channelName, com.google.android.material.textview.MaterialTextView currentEpg, com.google.android.material.imageview.ShapeableImageView logo, com.google.android.material.textview.MaterialTextView profile, com.google.android.material.progressindicator.LinearProgressIndicator progress, androidx.appcompat.widget.AppCompatImageView replayLogo, com.google.android.material.card.MaterialCardView root) {
        super(_bindingComponent, _root);
        this.channelName = channelName;
        this.currentEpg = currentEpg;
        this.logo = logo;
        this.profile = profile;
        this.progress = progress;
        this.replayLogo = replayLogo;
        this.root = root;
    }
}
