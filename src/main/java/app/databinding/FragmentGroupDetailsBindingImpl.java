/*
 * Binds the group details screen: a ConstraintLayout root with a title, four SimpleActionCard
 * actions, a vertical grid and a few other views. The static table gives each view id a slot in
 * the array that mapBindings returns. The constructor hands six of those slots to the base in the
 * base's argument order, which differs from slot order. One dirty bit records a pending rebind,
 * and executeBindings clears it without setting any view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.solsanor.iptv.ui.views.SimpleActionCard;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class FragmentGroupDetailsBindingImpl extends ActionsBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.actions, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.sort, 5);
        sViewsWithIds.put(R.id.addManyChannels, 6);
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.otherSources, 8);
    }

    public FragmentGroupDetailsBindingImpl(DataBindingComponent component, View view) {
        // Size 9 covers slot 0 for the root plus the eight id slots, 1 to 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private FragmentGroupDetailsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: addManyChannels (6), delete (3),
        // edit (4), otherSources (8), sort (5), title (2). Swapping two same-typed cards would
        // still compile but would bind the wrong views.
        super(component, view, (SimpleActionCard) bindings[6], (SimpleActionCard) bindings[3], (SimpleActionCard) bindings[4], (InspectableVerticalGridView) bindings[8], (SimpleActionCard) bindings[5], (MaterialTextView) bindings[2]
        );
        ScrollView actions = (ScrollView) bindings[1];
        MaterialTextView title2 = (MaterialTextView) bindings[7];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
