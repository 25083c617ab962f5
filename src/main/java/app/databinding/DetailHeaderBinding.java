/*
 * Binds the header of a detail screen to ViewVodHeaderBinding: a title block with logo, title and
 * originalName text, a wrapped recycler, a description card and an action row. Eleven slots are
 * filled from the view tree. Seven typed views go to the base class, and the root FrameLayout's
 * plain tag is cleared. Nothing is bound by expression, so the dirty flag is the only state kept
 * between calls.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class DetailHeaderBinding extends ViewVodHeaderBinding  {

    /**
     * Slots 1 to 10 match these ids, with the root in slot 0. A new id needs the next free slot
     * and a larger count in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleHolder, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.originalName, 4);
        sViewsWithIds.put(R.id.recyclerWrapper, 5);
        sViewsWithIds.put(R.id.fdp, 6);
        sViewsWithIds.put(R.id.descriptionCard, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.actions, 9);
        sViewsWithIds.put(R.id.arrow, 10);
    }

    public DetailHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DetailHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Slot 9 (actions) comes first because the base constructor sets the order. If a view's
        // type in the layout changes, its cast throws ClassCastException when the view is
        // inflated.
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableHorizontalGridView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        com.google.android.material.imageview.ShapeableImageView arrow = (com.google.android.material.imageview.ShapeableImageView) bindings[10];
        android.widget.FrameLayout recyclerWrapper = (android.widget.FrameLayout) bindings[5];
        androidx.constraintlayout.widget.ConstraintLayout titleHolder = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find this
        // instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
