package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views TrackListBinding bind, as data binding's base class for its layout holds them
public abstract class ViewholderVodFooterBinding extends ViewOnlyBinding {
    public final androidx.recyclerview.widget.RecyclerView audios;
    public final com.google.android.material.textview.MaterialTextView lastUpdate;
    public final androidx.recyclerview.widget.RecyclerView subtitles;

    /**
     * audios and subtitles are both RecyclerViews, so swapping these arguments compiles but fills
     * the wrong lists.
     */
    protected ViewholderVodFooterBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView audios, com.google.android.material.textview.MaterialTextView lastUpdate, androidx.recyclerview.widget.RecyclerView subtitles) {
        super(_bindingComponent, _root);
        this.audios = audios;
        this.lastUpdate = lastUpdate;
        this.subtitles = subtitles;
    }

    public static ViewholderVodFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the footer is added to parent at once.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.viewholder_vod_footer, parent, attachToParent);
    }

    // The names VodFooterPresenter binds them by: the audio tracks above, the subtitles below
    public androidx.recyclerview.widget.RecyclerView getTopList() { return audios; }
    /**
     * Same object as subtitles; an adapter set through either name reaches one list.
     */
    public androidx.recyclerview.widget.RecyclerView getBottomList() { return subtitles; }
}
