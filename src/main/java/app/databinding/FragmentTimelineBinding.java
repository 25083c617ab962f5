/*
 * Wraps the inflated fragment_timeline view and looks up its one grid by id. Only the static
 * inflate can build it, because the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.studioapp.nextv.ryzeenflix.R;

// The binding of fragment_timeline, the player's bottom timeline: its rows
public final class FragmentTimelineBinding extends ViewOnlyBinding {
    public final VerticalGridView grid;

    private FragmentTimelineBinding(View root) {
        super(null, root);
        // findViewById leaves grid null if the layout has no such id, and nothing checks it.
        this.grid = root.findViewById(R.id.grid);
    }

    public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_timeline, root, false);
        if (attachToRoot) root.addView(view);
        return new FragmentTimelineBinding(view);
    }

    /**
     * The layout has no bound expressions, so these hooks do nothing and never report pending
     * work.
     */
    @Override
    protected void executeBindings() {}

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {}
}
