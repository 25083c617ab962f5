package app.databinding;

import android.view.View;

// The views TrackListBinding bind, as data binding's base class for its layout holds them
public abstract class TrackListBindingBase extends ViewOnlyBinding {
    public final androidx.recyclerview.widget.RecyclerView audios;
    public final com.google.android.material.textview.MaterialTextView lastUpdate;
    public final androidx.recyclerview.widget.RecyclerView subtitles;

    protected TrackListBindingBase(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView audios, com.google.android.material.textview.MaterialTextView lastUpdate, androidx.recyclerview.widget.RecyclerView subtitles) {
        super(_bindingComponent, _root);
        this.audios = audios;
        this.lastUpdate = lastUpdate;
        this.subtitles = subtitles;
    }
}
