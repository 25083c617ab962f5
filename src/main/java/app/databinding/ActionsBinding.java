/*
 * Binds a layout whose ConstraintLayout root holds one vertical grid, which the superclass
 * receives. The binding registers itself on the root view and binds no variables. Its dirty flags
 * only record whether a rebind was requested, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ActionsBinding extends FragmentHostBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // The grid is slot 1 of the mapped array. Slot 0 is the root, so mapBindings is asked for 2
      // slots.
      ids.put(R.id.actions, 1);
   }

   public ActionsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private ActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (InspectableVerticalGridView)bindings[1]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Storing the binding under R.id.dataBinding lets it be looked up again from the root view.
      root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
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
         // The check runs under the same lock as the writes, so a flag set on another thread is
         // seen here.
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
