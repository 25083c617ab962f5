/*
 * Binds the video player screen to VodPlayerBindingBase: the player view, a dimmer, an animated
 * frame, a top layer with title, subtitle and info list, and a bottom layer with action buttons
 * and a seek slider. The view tree is mapped into eighteen slots. All of them, including the root
 * ConstraintLayout, are passed to the base class, and the binding is then registered on the root.
 * No values are bound, so rebinding only clears a dirty flag.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class VodPlayerBinding extends VodPlayerBindingBase  {

    /**
     * Seventeen ids take slots 1 to 17, with the root in slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.dimmer, 2);
        sViewsWithIds.put(R.id.animatedFrame, 3);
        sViewsWithIds.put(R.id.topLayer, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.infos, 7);
        sViewsWithIds.put(R.id.bottomLayer, 8);
        sViewsWithIds.put(R.id.actions, 9);
        sViewsWithIds.put(R.id.playPause, 10);
        sViewsWithIds.put(R.id.restart, 11);
        sViewsWithIds.put(R.id.nextEpisode, 12);
        sViewsWithIds.put(R.id.captions, 13);
        sViewsWithIds.put(R.id.aspectRatio, 14);
        sViewsWithIds.put(R.id.sliderBegin, 15);
        sViewsWithIds.put(R.id.slider, 16);
        sViewsWithIds.put(R.id.sliderEnd, 17);
    }

    public VodPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is seventeen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private VodPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Arguments follow the base constructor's order. VodPlayerAction fills five slots (14, 13,
        // 12, 10, 11) and MaterialTextView fills four (15, 17, 6, 5), so a misplaced index inside
        // either group compiles but binds the wrong control. Slot 2 is cast only to View, so any
        // view type for the dimmer passes.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.solsanor.iptv.ui.views.TransportIndicatorView) bindings[3]
            , (com.solsanor.iptv.ui.views.VodPlayerAction) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.solsanor.iptv.ui.views.VodPlayerAction) bindings[13]
            , (View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.solsanor.iptv.ui.views.VodPlayerAction) bindings[12]
            , (com.solsanor.iptv.ui.views.VodPlayerAction) bindings[10]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (com.solsanor.iptv.ui.views.VodPlayerAction) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solsanor.iptv.ui.views.VodPlayerSlider) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // rootView is the ConstraintLayout in slot 0, which is also passed above as a field. This
        // clears its plain tag.
        this.rootView.setTag(null);
        // Stored under R.id.dataBinding so the root can yield this binding back.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind pass after setting the flag under the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports whether a rebind is still owed. It is true from construction until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all executeBindings does, since no expression values need
            // pushing to the views.
            mDirtyFlags = 0;
        }
    }
}
