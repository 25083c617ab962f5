/*
 * Binds a screen with two grid views. mapBindings fills a five-slot array from the root view and
 * sViewsWithIds, and the grids in slots 2 and 4 go to the parent binding. The root is then tagged
 * and marked dirty so a rebind is scheduled. executeBindings only clears the flag, as no
 * expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class AudioSubtitlesBinding extends FragmentCaptionsBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftTitle, 1);
    sViewsWithIds.put(R.id.audio, 2);
    sViewsWithIds.put(R.id.rightTitle, 3);
    sViewsWithIds.put(R.id.subtitles, 4);
  }

  /**
   * Starts with every bit set, so a pending binding is reported until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public AudioSubtitlesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private AudioSubtitlesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[2]
      , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[4]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding under R.id.dataBinding lets later lookups on the root view find it
    // instead of binding again.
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
