/*
 * Binds a layout that is a single MaterialTextView header. With no id map, mapBindings with 1 slot
 * returns just that root, which goes to the superclass as headerText. The binding then clears its
 * tag, registers on the root and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class HeaderTextBinding extends HeaderTextBaseBinding {
   public long mDirtyFlags;

   public HeaderTextBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, (MaterialTextView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.mDirtyFlags = -1L;
      // headerText is the root itself, so this clears the root's tag.
      this.headerText.setTag(null);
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
