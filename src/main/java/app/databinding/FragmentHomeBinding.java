/*
 * Holds the home screen's views: nine HomeMenuItem entries, the menu container, the version text,
 * a custom toast card, plain views for blur and gradient, and the FrameLayout rootLayout. It
 * builds them from fragment_home through HomeMenuBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solsanor.iptv.ui.views.HomeMenuItem;
import com.studioapp.nextv.ryzeenflix.R;

/**
 * Keeps final references only and looks nothing up. Every field is exactly the view a subclass
 * passes, and a null argument stays null.
 */
public abstract class FragmentHomeBinding extends ViewOnlyBinding {
    public final HomeMenuItem account;
    public final MaterialTextView appVersion;
    /**
     * blurView and gradient are typed as plain View, so only View methods can be called on them
     * without a cast.
     */
    public final View blurView;
    public final MaterialCardView customToast;
    public final View gradient;
    public final HomeMenuItem home;
    public final LinearLayoutCompat menu;
    public final HomeMenuItem movies;
    public final HomeMenuItem profile;
    public final HomeMenuItem replay;
    public final FrameLayout rootLayout;
    public final HomeMenuItem search;
    public final HomeMenuItem series;
    public final HomeMenuItem settings;
    public final HomeMenuItem tv;

    /**
     * Parameters follow the alphabetical order of the fields. Nine of them are HomeMenuItem, so
     * swapping, for example, movies and series compiles but sends each menu entry's view to the
     * other field.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, HomeMenuItem account, MaterialTextView appVersion,
            View blurView, MaterialCardView customToast, View gradient, HomeMenuItem home, LinearLayoutCompat menu,
            HomeMenuItem movies, HomeMenuItem profile, HomeMenuItem replay, FrameLayout rootLayout, HomeMenuItem search,
            HomeMenuItem series, HomeMenuItem settings, HomeMenuItem tv) {
        super(_bindingComponent, _root);
        this.account = account;
        this.appVersion = appVersion;
        this.blurView = blurView;
        this.customToast = customToast;
        this.gradient = gradient;
        this.home = home;
        this.menu = menu;
        this.movies = movies;
        this.profile = profile;
        this.replay = replay;
        this.rootLayout = rootLayout;
        this.search = search;
        this.series = series;
        this.settings = settings;
        this.tv = tv;
    }

    /**
     * The layout is inflated against root for its layout params but attached only when
     * attachToRoot is set. A null root with attachToRoot true throws a NullPointerException on
     * addView, and HomeMenuBinding always gets a null component.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_home, root, false);
        if (attachToRoot) root.addView(view);
        return new HomeMenuBinding(null, view);
    }
}
