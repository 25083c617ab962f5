/*
 * Binds a card with an image, a lettered text and two more text lines, for a layout that has
 * several top-level views. mapBindings scans every root into a six-slot array. The private
 * constructor passes five views to the superclass, with roots[0] as the main root, and tags all
 * roots. A synchronized dirty flag tracks whether the scheduled pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LetterCardBinding extends ViewSimpleActionCardBinding {
  /**
   * Five ids take slots 1 to 5, so mapBindings needs 6 slots including slot 0 for the root.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.img, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.textCard, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.letter, 3);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.text, 4);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.text2, 5);
  }

  /**
   * Starts at -1, so the binding is considered stale from the moment it is built.
   */
  public long dirtyFlags = -1;

  /**
   * Takes every top-level view of the layout so the search for tagged views covers the whole
   * layout.
   */
  public LetterCardBinding(DataBindingComponent bindingComponent, View[] roots) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, null, viewIdToIndex));
  }

  private LetterCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Passes img, then letter, text and text2 (slots 3, 4, 5), and finally the card in slot 2,
    // because that is the superclass parameter order.
    super(bindingComponent, roots[0],
        (ShapeableImageView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[5]
        , (MaterialCardView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Every root gets the binding tag, not only roots[0], because the layout has several roots.
    setRootTag(roots);
    // Marks the binding dirty and requests its first pass.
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
    // Concurrent callers are serialized on this object, so the flag never holds a value other than
    // -1, 0 or 1.
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
