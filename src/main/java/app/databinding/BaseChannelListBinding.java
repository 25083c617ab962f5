/*
 * Holds three vertical grids for channels, groups and profiles, stored in the order they are
 * passed.
 */
package app.databinding;

import android.view.View;

// The views ChannelListBinding bind, as data binding's base class for its layout holds them
public abstract class BaseChannelListBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView channels;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView groups;
    public final com.solsanor.iptv.ui.InspectableVerticalGridView profiles;

    /**
     * All three parameters have the same type, so only their order (channels, groups, profiles)
     * keeps the lists apart; swapping two still compiles.
     */
    protected BaseChannelListBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView channels, com.solsanor.iptv.ui.InspectableVerticalGridView groups, com.solsanor.iptv.ui.InspectableVerticalGridView profiles) {
        super(_bindingComponent, _root);
        this.channels = channels;
        this.groups = groups;
        this.profiles = profiles;
    }
}
