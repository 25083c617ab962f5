/*
 * Binds a card with an image and two text views. mapBindings fills a five-slot array from the ids
 * in sViewsWithIds, and the constructor passes the card, the image, the name text and the other
 * text to the parent binding, in that order. The outer layout in slot 0 has its tag cleared, the
 * root is tagged with this binding, and a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class NameCardBinding extends TopActionBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.name, 4);
  }

  public long mDirtyFlags = -1L;

  public NameCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private NameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ: R.id.name is slot 4 but comes third, and R.id.text in
    // slot 2 comes last.
    super(bindingComponent, root
      , (com.google.android.material.card.MaterialCardView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (com.google.android.material.textview.MaterialTextView) bindings[4]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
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
