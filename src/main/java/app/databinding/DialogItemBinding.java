/*
 * Binds a dialog item with a top and a bottom divider, a title, a body, an action button and an
 * image under a ConstraintLayout root. The six views are cast into locals, and the superclass gets
 * no views, only the component, the root and 0. Registration on the root and invalidateAll follow.
 * Since nothing is bound, executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class DialogItemBinding extends NoViewFieldsBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.topDivider, 1);
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(R.id.body, 3);
      sViewsWithIds.put(R.id.action, 4);
      sViewsWithIds.put(R.id.bottomDivider, 5);
      // Slots 1 to 6 follow the put order and slot 0 is the root, hence 7 slots.
      sViewsWithIds.put(R.id.image, 6);
   }

   public DialogItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private DialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      // -1 marks every bit dirty until invalidateAll sets the flags to 1.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      MaterialButton action = (MaterialButton)bindings[4];
      MaterialTextView body = (MaterialTextView)bindings[3];
      MaterialDivider bottomDivider = (MaterialDivider)bindings[5];
      ShapeableImageView image = (ShapeableImageView)bindings[6];
      MaterialTextView title = (MaterialTextView)bindings[2];
      MaterialDivider topDivider = (MaterialDivider)bindings[1];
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
