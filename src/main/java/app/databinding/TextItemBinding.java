/*
 * Binds a one-line text item, where a frame root holds a single text view. mapBindings fills two
 * slots, the text view goes to the superclass and the root is tagged with this binding. The dirty
 * flag is raised by invalidateAll and cleared by executeBindings, under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class TextItemBinding extends TextItemBindingBase {
  /**
   * Only text is listed, at slot 1, so mapBindings is sized 2 to leave room for the root at slot
   * 0.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.text, 1);
  }

  /**
   * -1 marks a binding that has never run a pass.
   */
  public long dirtyFlags = -1;

  /**
   * Collects the root and the text view into a two-slot array for the private constructor.
   */
  public TextItemBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
  }

  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives only the text view from slot 1.
    super(bindingComponent, root,
        (MaterialTextView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the view can lead back to it.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Raises the flag and requests the first rebind.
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
        // Sets 1 under the lock, and hasPendingBindings then reports true until executeBindings
        // resets it.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
