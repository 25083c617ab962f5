/*
 * Binds a channels screen under a ConstraintLayout root: horizontal profile and category grids, a
 * divider, and a vertical channel grid. All four views go to the superclass. The binding then
 * registers on the root and requests a rebind. executeBindings only resets the flags, because no
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ChannelsBinding extends FragmentChannelsGridBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.profiles, 1);
      sViewsWithIds.put(R.id.categories, 2);
      sViewsWithIds.put(R.id.divider, 3);
      // Slots 1 to 4 follow the put order and slot 0 is the root, hence 5 slots.
      sViewsWithIds.put(R.id.channels, 4);
   }

   public ChannelsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private ChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is categories (slot 2), channels (slot 4, a vertical grid), divider
      // (slot 3), profiles (slot 1). The two horizontal grids share a type, so swapping them
      // passes the casts.
      super(bindingComponent, root, (InspectableHorizontalGridView)bindings[2], (InspectableVerticalGridView)bindings[4], (View)bindings[3], (InspectableHorizontalGridView)bindings[1]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any nonzero value means pending. 1 is the only value set after construction.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
