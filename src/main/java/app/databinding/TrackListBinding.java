/*
 * Binds a track list layout with two recycler views, one for audio and one for subtitles, plus a
 * last-update text. mapBindings fills four slots, the three views go to the superclass, and the
 * root is tagged with this binding. One dirty flag under this object's monitor connects
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class TrackListBinding extends ViewholderVodFooterBinding {
  /**
   * Puts audios in slot 1, subtitles in slot 2 and lastUpdate in slot 3, beside the root in slot
   * 0.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.audios, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.subtitles, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.lastUpdate, 3);
  }

  /**
   * Begins as -1, so the first hasPendingBindings call returns true.
   */
  public long dirtyFlags = -1;

  public TrackListBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
  }

  private TrackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is audios (1), lastUpdate (3), subtitles (2). Both lists must stay
    // RecyclerView instances for these casts to succeed.
    super(bindingComponent, root,
        (RecyclerView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Registers this binding on its root view.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Schedules the first pass once all fields are set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Resets the flag, which is all a pass does here since nothing is bound.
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
        // Written under the lock and followed by a rebind request outside it.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
