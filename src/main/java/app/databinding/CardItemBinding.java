/*
 * Binds the card item layout. mapBindings fills a 5-slot array from the view tree using the id
 * table, and the slots are cast into the card, image and two text fields held by the base class,
 * in the order that class's constructor expects. executeBindings only clears the dirty flag,
 * because no data values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding extends ViewholderLiveTvLeftActionBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.card, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.text, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.img, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.name, 4);
  }

  public long dirtyFlags = -1;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    // Uses 5 slots: the root at 0 plus the four ids mapped above, so adding an id to the table
    // means this count must be raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, not the slot order, so slot 4 (name) comes
    // before slot 2 (text).
    super(bindingComponent, root, (MaterialCardView) bindings[1], (AppCompatImageView) bindings[3],
        (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
