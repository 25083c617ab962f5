/*
 * Binds a channel navigation item under a ConstraintLayout root: a card with an image, a logo, a
 * profile name, a progress bar, a replay logo, a title and a subtitle. All eight views are handed
 * to the superclass. The usual sequence follows: register on the root, invalidateAll, and later
 * executeBindings, which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ChannelNavBindingImpl extends ChannelNavBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.card, 1);
      sViewsWithIds.put(R.id.image, 2);
      sViewsWithIds.put(R.id.logo, 3);
      sViewsWithIds.put(R.id.progress, 4);
      sViewsWithIds.put(R.id.profileName, 5);
      sViewsWithIds.put(R.id.replayLogo, 6);
      sViewsWithIds.put(R.id.title, 7);
      // Slots 1 to 8 follow the put order and slot 0 is the root, giving 9 slots.
      sViewsWithIds.put(R.id.subtitle, 8);
   }

   public ChannelNavBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private ChannelNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order is not slot order. profileName (slot 5) comes before progress (slot 4),
      // and subtitle (slot 8) before title (slot 7). image and logo are both AppCompatImageView,
      // so mixing them up would pass the casts silently.
      super(bindingComponent, root, (MaterialCardView)bindings[1], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[5], (LinearProgressIndicator)bindings[4], (ShapeableImageView)bindings[6], (MaterialTextView)bindings[8], (MaterialTextView)bindings[7]);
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
         // Reports true from construction until executeBindings has run once after the last
         // invalidateAll.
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
