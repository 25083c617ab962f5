/*
 * Binds the channel row layout, whose root is a MaterialCardView. mapBindings collects eight
 * slots, root included, and the constructor hands the name, EPG text, logo, profile, progress bar,
 * replay logo and root card to the base class in that order. The dirty flag is the only state
 * here, and executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ChannelItemBinding extends ChannelViewHolderBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.logo, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.replayLogo, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.channelName, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.profile, 4);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.barrier1, 5);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.currentEpg, 6);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.progress, 7);
  }

  public long dirtyFlags = -1;

  public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[6],
        (ShapeableImageView) bindings[1], (MaterialTextView) bindings[4],
        (LinearProgressIndicator) bindings[7], (AppCompatImageView) bindings[2],
        (MaterialCardView) bindings[0]);
    Barrier barrier = (Barrier) bindings[5];
    // Clears the plain tag on the root card after mapBindings has read it; the keyed dataBinding
    // tag set on the next line is not affected.
    this.root.setTag(null);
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
      // Setting the flag marks the binding as pending, and requestRebind then schedules
      // executeBindings, which only resets the flag to 0 so that hasPendingBindings returns false
      // again.
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
