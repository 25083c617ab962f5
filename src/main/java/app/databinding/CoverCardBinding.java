/*
 * Binds a cover card. mapBindings places the views listed in sViewsWithIds into a five-slot array,
 * and the constructor hands four of them to the parent binding in its own order: card, image,
 * outlined text, then title. The root gets its tag cleared and then the binding tag, and a rebind
 * is requested. executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class CoverCardBinding extends RankedVodBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text2, 1);
    sViewsWithIds.put(R.id.cardZer, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.cover, 4);
  }

  public long mDirtyFlags = -1L;

  public CoverCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CoverCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order. For example, R.id.cover is slot 4 yet goes second,
    // and R.id.text2 in slot 1 goes third.
    super(bindingComponent, root
      , (com.google.android.material.card.MaterialCardView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (com.solsanor.iptv.ui.OutlineTextView) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
