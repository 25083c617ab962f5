/*
 * Binds one grid row: a LinearLayoutCompat root holding a title, a horizontal grid and a Space.
 * The grid, the title and the root container go to the superclass; the Space is only cast. The
 * constructor clears the container's tag, registers the binding on the root and requests a rebind.
 * executeBindings then just resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class RowGridBinding extends RowGridBaseBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.rowTitle, 1);
      sViewsWithIds.put(R.id.grid, 2);
      // Slots 1 to 3 follow the put order and slot 0 is the root, hence 4 slots.
      sViewsWithIds.put(R.id.space, 3);
   }

   public RowGridBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private RowGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is grid (slot 2), title (slot 1), container (slot 0). The root must
      // be a LinearLayoutCompat here.
      super(bindingComponent, root, (InspectableHorizontalGridView)bindings[2], (MaterialTextView)bindings[1], (LinearLayoutCompat)bindings[0]);
      this.mDirtyFlags = -1L;
      // rowContainer is the root, so this clears the root's own tag.
      this.rowContainer.setTag(null);
      Space space = (Space)bindings[3];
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
