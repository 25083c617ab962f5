/*
 * Binds a sign-in screen. mapBindings collects fifteen id-mapped views plus the root into a
 * sixteen-slot array, and the constructor hands nine of them to the parent binding: five buttons,
 * two text fields, a progress indicator and the inner constraint layout. The outer frame layout in
 * slot 0 has its tag cleared, the root is tagged with this binding, and invalidateAll queues a
 * rebind whose executeBindings only zeroes the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class LoginBinding extends AuthBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl, 1);
    sViewsWithIds.put(R.id.buttons, 2);
    sViewsWithIds.put(R.id.signUp, 3);
    sViewsWithIds.put(R.id.google, 4);
    sViewsWithIds.put(R.id.apple, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.body1, 8);
    sViewsWithIds.put(R.id.username, 9);
    sViewsWithIds.put(R.id.usernameText, 10);
    sViewsWithIds.put(R.id.password, 11);
    sViewsWithIds.put(R.id.passwordText, 12);
    sViewsWithIds.put(R.id.signIn, 13);
    sViewsWithIds.put(R.id.forgot, 14);
    sViewsWithIds.put(R.id.loader, 15);
  }

  public long mDirtyFlags = -1L;

  public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters rather than the slots. The button in slot 5 comes
    // first and slot 1's layout second, while the text field from slot 12 comes before the one
    // from slot 10.
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.google.android.material.button.MaterialButton) bindings[14]
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15]
      , (com.google.android.material.textfield.TextInputEditText) bindings[12]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[10]
      );
    ((FrameLayout) bindings[0]).setTag(null);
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
        // Pending is reported while any bit is set, including the -1 start value.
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
