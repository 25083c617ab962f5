/*
 * An abstract base holding eighteen views of the VOD player layout: the StyledPlayerView, three
 * ConstraintLayouts, five VodPlayerAction buttons, a slider with begin and end texts, title and
 * subtitle texts, a dimmer, an info RecyclerView, an action row and a transport indicator. The
 * constructor stores each argument unchanged in its field, taking them in alphabetical order of
 * the field names. It passes the binding component and root up to ViewOnlyBinding.
 */
package app.databinding;

import android.view.View;

// The views VodPlayerBinding bind, as data binding's base class for its layout holds them
public abstract class VodPlayerBindingBase extends ViewOnlyBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat actions;
    public final com.solsanor.iptv.ui.views.TransportIndicatorView animatedFrame;
    public final com.solsanor.iptv.ui.views.VodPlayerAction aspectRatio;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayer;
    public final com.solsanor.iptv.ui.views.VodPlayerAction captions;
    public final android.view.View dimmer;
    public final androidx.recyclerview.widget.RecyclerView infos;
    public final com.solsanor.iptv.ui.views.VodPlayerAction nextEpisode;
    public final com.solsanor.iptv.ui.views.VodPlayerAction playPause;
    public final com.google.android.exoplayer2.ui.StyledPlayerView player;
    public final com.solsanor.iptv.ui.views.VodPlayerAction restart;
    /**
     * rootView is a ConstraintLayout that arrives as its own argument and is kept apart from the
     * _root given to the superclass. Nothing here makes them the same view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.solsanor.iptv.ui.views.VodPlayerSlider slider;
    public final com.google.android.material.textview.MaterialTextView sliderBegin;
    public final com.google.android.material.textview.MaterialTextView sliderEnd;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayer;

    /**
     * The five VodPlayerAction fields share one type, as do the three ConstraintLayouts and the
     * four MaterialTextViews, so the compiler cannot catch a swap within a group. For example,
     * passing restart where playPause belongs compiles and puts the restart button in the
     * playPause field.
     */
    protected VodPlayerBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.LinearLayoutCompat actions, com.solsanor.iptv.ui.views.TransportIndicatorView animatedFrame, com.solsanor.iptv.ui.views.VodPlayerAction aspectRatio, androidx.constraintlayout.widget.ConstraintLayout bottomLayer, com.solsanor.iptv.ui.views.VodPlayerAction captions, android.view.View dimmer, androidx.recyclerview.widget.RecyclerView infos, com.solsanor.iptv.ui.views.VodPlayerAction nextEpisode, com.solsanor.iptv.ui.views.VodPlayerAction playPause, com.google.android.exoplayer2.ui.StyledPlayerView player, com.solsanor.iptv.ui.views.VodPlayerAction restart, androidx.constraintlayout.widget.ConstraintLayout rootView, com.solsanor.iptv.ui.views.VodPlayerSlider slider, com.google.android.material.textview.MaterialTextView sliderBegin, com.google.android.material.textview.MaterialTextView sliderEnd, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title, androidx.constraintlayout.widget.ConstraintLayout topLayer) {
        super(_bindingComponent, _root);
        this.actions = actions;
        this.animatedFrame = animatedFrame;
        this.aspectRatio = aspectRatio;
        this.bottomLayer = bottomLayer;
        this.captions = captions;
        this.dimmer = dimmer;
        this.infos = infos;
        this.nextEpisode = nextEpisode;
        this.playPause = playPause;
        this.player = player;
        this.restart = restart;
        this.rootView = rootView;
        this.slider = slider;
        this.sliderBegin = sliderBegin;
        this.sliderEnd = sliderEnd;
        this.subtitle = subtitle;
        this.title = title;
        this.topLayer = topLayer;
    }
}
