package app.databinding;

import android.view.View;

// The views AudioSubtitlesBinding bind, as data binding's base class for its layout holds them
public abstract class AudioSubtitlesBaseBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView audio;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView subtitles;

    protected AudioSubtitlesBaseBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView audio, com.solsanor.iptv.ui.InspectableVerticalGridView subtitles) {
        super(_bindingComponent, _root);
        this.audio = audio;
        this.subtitles = subtitles;
    }
}
