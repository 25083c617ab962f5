/*
 * Holds the views of the group details screen as a subclass hands them in: four action cards, one
 * vertical grid of other sources and a title. Every field is final and set once in the
 * constructor, so a subclass passes each view it has found before anything reads them.
 */
package app.databinding;

import android.view.View;

// The views FragmentGroupDetailsBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ActionsBindingBase extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.views.SimpleActionCard addManyChannels;
    public final com.solsanor.iptv.ui.views.SimpleActionCard delete;
    public final com.solsanor.iptv.ui.views.SimpleActionCard edit;
    /**
     * The only grid among these fields; the other five are action cards and the title text.
     */
    public final com.solsanor.iptv.ui.InspectableVerticalGridView otherSources;
    public final com.solsanor.iptv.ui.views.SimpleActionCard sort;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The view arguments follow the fields' alphabetical order, not their place on screen, so a
     * caller passing views by position keeps that order.
     */
    protected ActionsBindingBase(Object _bindingComponent, View _root, com.solsanor.iptv.ui.views.SimpleActionCard addManyChannels, com.solsanor.iptv.ui.views.SimpleActionCard delete, com.solsanor.iptv.ui.views.SimpleActionCard edit, com.solsanor.iptv.ui.InspectableVerticalGridView otherSources, com.solsanor.iptv.ui.views.SimpleActionCard sort, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.addManyChannels = addManyChannels;
        this.delete = delete;
        this.edit = edit;
        this.otherSources = otherSources;
        this.sort = sort;
        this.title = title;
    }
}
