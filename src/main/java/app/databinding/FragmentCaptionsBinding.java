package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views AudioSubtitlesBinding bind, as data binding's base class for its layout (fragment_captions) holds them
public abstract class FragmentCaptionsBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView audio;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView subtitles;

    protected FragmentCaptionsBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView audio, com.solsanor.iptv.ui.InspectableVerticalGridView subtitles) {
        super(_bindingComponent, _root);
        this.audio = audio;
        this.subtitles = subtitles;
    }

    // As data binding's base classes do: the mapper gives the layout's binding
    public static FragmentCaptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.fragment_captions, parent, attachToParent);
    }
}
