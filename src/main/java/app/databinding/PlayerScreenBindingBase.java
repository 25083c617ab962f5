/*
 * Stores the views of the live player screen: the ExoPlayer StyledPlayerView, a ConstraintLayout
 * of fragments, a top frame container, a custom toast card, and the zapping card with its image,
 * title and subtitle. The constructor assigns each argument as passed. It also keeps the root view
 * in rootLayout, next to handing it to ViewOnlyBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

// The views of the player screen's layout, fragment_live_tv
public abstract class PlayerScreenBindingBase extends ViewOnlyBinding {
    public final MaterialCardView customToast;
    public final ConstraintLayout fragments;
    public final StyledPlayerView playerView;
    public final FrameLayout topFrameContainer;
    public final ShapeableImageView zapImg;
    public final MaterialTextView zapSubtite;
    public final MaterialTextView zapTitle;
    public final MaterialCardView zappingCard;
    /**
     * rootLayout is not looked up separately; the constructor fills it with the same _root the
     * superclass receives.
     */
    public final View rootLayout;

    protected PlayerScreenBindingBase(Object _bindingComponent, View _root, MaterialCardView customToast,
            ConstraintLayout fragments, StyledPlayerView playerView, FrameLayout topFrameContainer,
            ShapeableImageView zapImg, MaterialTextView zapSubtite, MaterialTextView zapTitle,
            MaterialCardView zappingCard) {
        super(_bindingComponent, _root);
        this.customToast = customToast;
        this.fragments = fragments;
        this.playerView = playerView;
        this.topFrameContainer = topFrameContainer;
        this.zapImg = zapImg;
        this.zapSubtite = zapSubtite;
        this.zapTitle = zapTitle;
        this.zappingCard = zappingCard;
        this.rootLayout = _root;
    }
}
