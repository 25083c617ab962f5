/*
 * Binds a big card layout with six identified views under a ConstraintLayout root. The card, logo,
 * title, subtitle, progress bar and hours text are cast into locals only, so the superclass
 * receives just the component and the root. The constructor ends with invalidateAll, which marks
 * the binding dirty and requests a rebind. executeBindings then only clears the flag, because
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class AutoSizeBigVodCardBindingImpl extends NoViewFieldsBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slots 1 to 6 follow the order of these puts. Slot 0 is the root, which gives the count of
      // 7 passed to mapBindings.
      ids.put(R.id.bigChannelCard, 1);
      sViewsWithIds.put(R.id.logo, 2);
      sViewsWithIds.put(R.id.title, 3);
      sViewsWithIds.put(R.id.subtitle, 4);
      sViewsWithIds.put(R.id.progress, 5);
      sViewsWithIds.put(R.id.hours, 6);
   }

   public AutoSizeBigVodCardBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private AutoSizeBigVodCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root);
      // -1 sets every flag bit. invalidateAll right after narrows the flags to 1 and asks for a
      // rebind.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      MaterialCardView bigChannelCard = (MaterialCardView)bindings[1];
      MaterialTextView hours = (MaterialTextView)bindings[6];
      AppCompatImageView logo = (AppCompatImageView)bindings[2];
      LinearProgressIndicator progress = (LinearProgressIndicator)bindings[5];
      MaterialTextView subtitle = (MaterialTextView)bindings[4];
      MaterialTextView title = (MaterialTextView)bindings[3];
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
