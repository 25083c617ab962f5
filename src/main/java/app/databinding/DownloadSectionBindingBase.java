/*
 * Holds a download section's views: four DownloadCard entries for epg, live, movies and series, a
 * FrameLayout blurView and a submit button. The constructor only stores them.
 */
package app.databinding;

import android.view.View;

// The views DownloadSectionBinding bind, as data binding's base class for its layout holds them
public abstract class DownloadSectionBindingBase extends ViewOnlyBinding {
    public final android.widget.FrameLayout blurView;
    public final com.solsanor.iptv.ui.views.DownloadCard epg;
    /**
     * The four DownloadCard fields share one type, so the card each field holds is fixed only by
     * argument position.
     */
    public final com.solsanor.iptv.ui.views.DownloadCard live;
    public final com.solsanor.iptv.ui.views.DownloadCard movies;
    public final com.solsanor.iptv.ui.views.DownloadCard series;
    public final com.google.android.material.button.MaterialButton submit;

    /**
     * The order is blurView, epg, live, movies, series, submit. Swapping any two of the cards
     * still compiles and attaches, for example, the series card to the movies field.
     */
    protected DownloadSectionBindingBase(Object _bindingComponent, View _root, android.widget.FrameLayout blurView, com.solsanor.iptv.ui.views.DownloadCard epg, com.solsanor.iptv.ui.views.DownloadCard live, com.solsanor.iptv.ui.views.DownloadCard movies, com.solsanor.iptv.ui.views.DownloadCard series, com.google.android.material.button.MaterialButton submit) {
        super(_bindingComponent, _root);
        this.blurView = blurView;
        this.epg = epg;
        this.live = live;
        this.movies = movies;
        this.series = series;
        this.submit = submit;
    }
}
