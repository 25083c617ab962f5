/*
 * Holds the views of an actions dialog: five SimpleActionCard actions, a logo, a title and a grid
 * of other sources. The constructor only stores the views a subclass hands in and looks nothing
 * up, so a null argument stays null in its field.
 */
package app.databinding;

import android.view.View;

// The views ActionsDialogBinding bind, as data binding's base class for its layout holds them
public abstract class ActionsDialogBaseBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.views.SimpleActionCard addGroup;
    public final com.solsanor.iptv.ui.views.SimpleActionCard epg;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    /**
     * The one grid among these views, so other sources can be a list while each other field is a
     * single view.
     */
    public final com.solsanor.iptv.ui.InspectableVerticalGridView otherSources;
    public final com.solsanor.iptv.ui.views.SimpleActionCard removeFromGroup;
    public final com.solsanor.iptv.ui.views.SimpleActionCard removeFromHistory;
    public final com.google.android.material.textview.MaterialTextView title;
    public final com.solsanor.iptv.ui.views.SimpleActionCard toggleFav;

    /**
     * Views come in the alphabetical order of their fields. Five parameters share the
     * SimpleActionCard type, so swapping two of them still compiles and silently wires, for
     * example, toggleFav's card to removeFromGroup.
     */
    protected ActionsDialogBaseBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.views.SimpleActionCard addGroup, com.solsanor.iptv.ui.views.SimpleActionCard epg, androidx.appcompat.widget.AppCompatImageView logo, com.solsanor.iptv.ui.InspectableVerticalGridView otherSources, com.solsanor.iptv.ui.views.SimpleActionCard removeFromGroup, com.solsanor.iptv.ui.views.SimpleActionCard removeFromHistory, com.google.android.material.textview.MaterialTextView title, com.solsanor.iptv.ui.views.SimpleActionCard toggleFav) {
        super(_bindingComponent, _root);
        this.addGroup = addGroup;
        this.epg = epg;
        this.logo = logo;
        this.otherSources = otherSources;
        this.removeFromGroup = removeFromGroup;
        this.removeFromHistory = removeFromHistory;
        this.title = title;
        this.toggleFav = toggleFav;
    }
}
