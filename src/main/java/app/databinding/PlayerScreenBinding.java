/*
 * Binds the live TV player screen: a player view, a zapping card with its image and texts, a
 * fragments area with several containers, and a custom toast. The inflate factory builds the
 * layout and wraps it with no binding component. The constructors map thirteen slots and pass
 * eight views to the superclass. The root is then tagged with this binding, and a dirty flag
 * guarded by this object's monitor tracks whether invalidateAll's scheduled pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerScreenBinding extends PlayerScreenBindingBase {
  /**
   * Twelve ids occupy slots 1 to 12 and the root occupies slot 0, so 13 slots are mapped.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.playerView, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.zappingCard, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.zapImg, 3);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.zapTitle, 4);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.zapSubtite, 5);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.fragments, 6);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.topFrameContainer, 7);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.channelsGridContainer, 8);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.epgContainer, 9);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.navigationContainer, 10);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.timeLineContainer, 11);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.customToast, 12);
  }

  /**
   * Stays nonzero until executeBindings runs, and then drops to 0.
   */
  public long dirtyFlags = -1;

  /**
   * Returns a binding for a freshly inflated screen. root may be null only when attachToRoot is
   * false, because root.addView is called when attachToRoot is true.
   */
  public static PlayerScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false makes the inflater return the new layout's own view rather
    // than the parent, so the binding maps the right tree.
    View view = inflater.inflate(com.studioapp.nextv.ryzeenflix.R.layout.fragment_live_tv, root, false);
    // Attaching is done by hand after inflation, so the caller's attachToRoot choice is still
    // honoured.
    if (attachToRoot) root.addView(view);
    // Passes a null binding component and relies on the constructor to map and tag the view.
    return new PlayerScreenBinding(null, view);
  }

  /**
   * Calls ViewDataBinding.mapBindings explicitly to collect the 13 slots named in viewIdToIndex.
   */
  public PlayerScreenBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
  }

  private PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes, in the superclass parameter order, slots 12, 6, 1, 7, 3, 5, 4 and 2, which are the
    // toast card, fragments layout, player view, top frame container, zap image, zap subtitle, zap
    // title and zapping card. A view type change in the layout makes a cast throw here.
    super(bindingComponent, root,
        (MaterialCardView) bindings[12]
        , (ConstraintLayout) bindings[6]
        , (StyledPlayerView) bindings[1]
        , (FrameLayout) bindings[7]
        , (ShapeableImageView) bindings[3]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[4]
        , (MaterialCardView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the framework retrieve this binding from the root view.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Starts the binding out dirty with a pass scheduled.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is the entire pass, because no variables are bound.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, whether the initial -1 or a later 1, means a pass is pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Written under the monitor shared with executeBindings and hasPendingBindings.
        dirtyFlags = 1;
    }
    // Queues the framework's rebind outside the lock.
    requestRebind();
  }
}
