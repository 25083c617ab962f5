/*
 * Binds a channel grid item: a card with an image, a logo, a progress bar, a title and a subtitle
 * under a ConstraintLayout root. All six views go to the superclass. The binding registers itself
 * on the root and requests a rebind at once. No variables exist, so the dirty flags only say
 * whether that rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ChannelGridItemBindingImpl extends ChannelGridItemBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.card, 1);
      sViewsWithIds.put(R.id.image, 2);
      sViewsWithIds.put(R.id.logo, 3);
      sViewsWithIds.put(R.id.progress, 4);
      sViewsWithIds.put(R.id.title, 5);
      // Slots 1 to 6 follow this put order and slot 0 is the root, hence 7 slots.
      sViewsWithIds.put(R.id.subtitle, 6);
   }

   public ChannelGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private ChannelGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is card, image, logo, progress, subtitle, title. So slot 6 (subtitle)
      // is passed before slot 5 (title), and a swap would not be caught by the casts.
      super(bindingComponent, root, (MaterialCardView)bindings[1], (ShapeableImageView)bindings[2], (AppCompatImageView)bindings[3], (LinearProgressIndicator)bindings[4], (MaterialTextView)bindings[6], (MaterialTextView)bindings[5]);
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
         this.mDirtyFlags = 1L;
      }
      // This only schedules the rebind. executeBindings later resets the flags to 0, after which
      // hasPendingBindings reports false.
      this.requestRebind();
   }
}
