/*
 * Holds the home tab's two parts, the hero banner as a nested binding and the vertical grid of
 * rows, and inflates its layout. inflate builds the view tree and hands it to
 * FragmentMainHomeBindingImpl with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of fragment_main_home, the main home tab: the hero banner over the rows
public abstract class FragmentMainHomeBinding extends ViewOnlyBinding {
    /**
     * This is a binding, not a view, so the banner's own views are reached through it.
     */
    public final HeroBannerBinding header;
    public final InspectableVerticalGridView rows;

    protected FragmentMainHomeBinding(Object _bindingComponent, View _root, HeroBannerBinding header,
            InspectableVerticalGridView rows) {
        super(_bindingComponent, _root);
        this.header = header;
        this.rows = rows;
    }

    public static FragmentMainHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the layout's own root rather than the parent, which is the
        // view the binding must wrap. Attaching happens on the next line instead.
        View view = inflater.inflate(R.layout.fragment_main_home, root, false);
        if (attachToRoot) root.addView(view);
        return new FragmentMainHomeBindingImpl(null, view);
    }
}
