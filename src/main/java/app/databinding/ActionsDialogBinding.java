/*
 * Binds the actions dialog layout. The static table maps each view id to a slot index, the public
 * constructor has mapBindings fill an 11-slot array from the inflated tree, and the private
 * constructor casts those slots into the fields the base class holds. No data values are bound, so
 * the single dirty flag only records whether a rebind is pending: invalidateAll raises it and
 * calls requestRebind, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.solsanor.iptv.ui.views.SimpleActionCard;
import com.google.android.material.textview.MaterialTextView;

public final class ActionsDialogBinding extends ActionsDialogBaseBinding {
  /**
   * Holds slot indexes 1 to 10 for the ids, with slot 0 kept for the root, so the array size
   * passed to mapBindings (11) must stay one more than the highest index here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.actions, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.logo, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.toggleFav, 4);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.addGroup, 5);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.removeFromGroup, 6);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.removeFromHistory, 7);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.epg, 8);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title2, 9);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.otherSources, 10);
  }

  /**
   * Starts at -1, with all bits set, so a new instance already counts as pending before
   * invalidateAll runs; any non-zero value means dirty.
   */
  public long dirtyFlags = -1;

  public ActionsDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActionsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SimpleActionCard) bindings[5], (SimpleActionCard) bindings[8],
        (AppCompatImageView) bindings[2], (InspectableVerticalGridView) bindings[10],
        (SimpleActionCard) bindings[6], (SimpleActionCard) bindings[7],
        (MaterialTextView) bindings[3], (SimpleActionCard) bindings[4]);
    ScrollView actions = (ScrollView) bindings[1];
    MaterialTextView title2 = (MaterialTextView) bindings[9];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // This keyed tag is separate from the plain tag cleared above, and it lets the binding be
    // found again from its root view.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
