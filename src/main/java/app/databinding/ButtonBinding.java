/*
 * Binds a single-button layout. Given no id table, mapBindings only fills slot 0 with the root,
 * which is cast to a button and handed to the parent binding. The constructor clears that view's
 * tag, registers the binding on the root and schedules a first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class ButtonBinding extends ActionViewholderBinding {
  public long mDirtyFlags = -1L;

  public ButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[0]
      );
    button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidateAll sets the dirty flag and calls requestRebind, so executeBindings runs later
    // rather than inside the constructor.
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
