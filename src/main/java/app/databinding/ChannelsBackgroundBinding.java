/*
 * Binds a screen with a background, a divider and three horizontal grids for profiles, categories
 * and channels under a ConstraintLayout root. Only the three grids reach the superclass; the
 * background and divider are just cast to View. As in the other bindings, the constructor ends by
 * requesting a rebind, and executeBindings clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ChannelsBackgroundBinding extends FragmentHorizontalNavBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.background, 1);
      sViewsWithIds.put(R.id.profiles, 2);
      sViewsWithIds.put(R.id.categories, 3);
      sViewsWithIds.put(R.id.divider, 4);
      // Slots 1 to 5 follow the put order and slot 0 is the root, hence 6 slots.
      sViewsWithIds.put(R.id.channels, 5);
   }

   public ChannelsBackgroundBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private ChannelsBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes categories (slot 3), channels (slot 5) and profiles (slot 2) in that
      // order. All three are the same grid type, so a wrong index would not fail a cast.
      super(bindingComponent, root, (InspectableHorizontalGridView)bindings[3], (InspectableHorizontalGridView)bindings[5], (InspectableHorizontalGridView)bindings[2]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      View background = (View)bindings[1];
      View divider = (View)bindings[4];
      root.setTag(R.id.dataBinding, this);
      // The first rebind is requested only after the binding is registered on the root.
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
