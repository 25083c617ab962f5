/*
 * Binds a login form under a ConstraintLayout root with name, host, username and password fields,
 * a circular loader and a submit button. The view with id hostText is cast to a Spinner, not a
 * text field. The superclass receives the spinner, the loader, three edit texts and the button.
 * The constructor calls populate before it sets the flags, registers on the root and requests the
 * first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class LoginFormBinding extends FragmentCredentialsBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.title, 1);
      sViewsWithIds.put(R.id.subtitle, 2);
      sViewsWithIds.put(R.id.loader, 3);
      sViewsWithIds.put(R.id.body1, 4);
      sViewsWithIds.put(R.id.name, 5);
      sViewsWithIds.put(R.id.nameText, 6);
      sViewsWithIds.put(R.id.host, 7);
      sViewsWithIds.put(R.id.hostText, 8);
      sViewsWithIds.put(R.id.username, 9);
      sViewsWithIds.put(R.id.usernameText, 10);
      sViewsWithIds.put(R.id.password, 11);
      sViewsWithIds.put(R.id.passwordText, 12);
      // Slots 1 to 13 follow this put order and slot 0 is the root, giving the 14 slots passed to
      // mapBindings.
      sViewsWithIds.put(R.id.submit, 13);
   }

   public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
   }

   // The views are mapped once and handed over to the superclass from here.
   private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is hostText (slot 8), loader (3), nameText (6), passwordText (12),
      // submit (13), usernameText (10). The three TextInputEditText slots share a type, so mixing
      // them would pass the casts but wire the wrong field.
      super(bindingComponent, root, (Spinner)bindings[8], (CircularProgressIndicator)bindings[3], (TextInputEditText)bindings[6], (TextInputEditText)bindings[12], (MaterialButton)bindings[13], (TextInputEditText)bindings[10]);
      // These layout, container and label views are cast only. Each must still have the expected
      // type, or construction throws.
      LinearLayoutCompat body1 = (LinearLayoutCompat)bindings[4];
      TextInputLayout host = (TextInputLayout)bindings[7];
      TextInputLayout name = (TextInputLayout)bindings[5];
      TextInputLayout password = (TextInputLayout)bindings[11];
      MaterialTextView subtitle = (MaterialTextView)bindings[2];
      MaterialTextView title = (MaterialTextView)bindings[1];
      TextInputLayout username = (TextInputLayout)bindings[9];
      // populate runs after the superclass has its views, but before the dirty flags are set and
      // before invalidateAll requests the first rebind.
      this.populate();
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
