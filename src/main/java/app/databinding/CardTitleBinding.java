/*
 * Binds a card layout whose root is the MaterialCardView itself, with a title and a subtitle
 * inside. The card and both texts go to the superclass. The constructor then clears the card's
 * tag, registers the binding on the root and requests the first rebind. Nothing is bound, so
 * executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class CardTitleBinding extends ViewholderTopFrameOthersourceBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.title, 1);
      // The title is slot 1 and the subtitle slot 2. The card is slot 0, hence 3 slots.
      sViewsWithIds.put(R.id.subtitle, 2);
   }

   public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass's order, not slot order: the subtitle (slot 2) comes
      // before the title (slot 1). Both are MaterialTextView, so swapping them would not fail a
      // cast but would show text in the wrong view.
      super(bindingComponent, root, (MaterialCardView)bindings[0], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.card.setTag(null);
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
