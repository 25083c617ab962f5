package app.databinding;

import android.view.View;

// The views LoginFormBinding bind, as data binding's base class for its layout holds them
public abstract class FragmentCredentialsBinding extends ViewOnlyBinding {
    public final android.widget.Spinner hostText;
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;
    public final com.google.android.material.textfield.TextInputEditText nameText;
    public final com.google.android.material.textfield.TextInputEditText passwordText;
    public final com.google.android.material.button.MaterialButton submit;
    public final com.google.android.material.textfield.TextInputEditText usernameText;

    /**
     * The parameters are in alphabetical order of view id; LoginFormBinding passes its mapped
     * slots in this order.
     */
    protected FragmentCredentialsBinding(Object _bindingComponent, View _root, android.widget.Spinner hostText, com.google.android.material.progressindicator.CircularProgressIndicator loader, com.google.android.material.textfield.TextInputEditText nameText, com.google.android.material.textfield.TextInputEditText passwordText, com.google.android.material.button.MaterialButton submit, com.google.android.material.textfield.TextInputEditText usernameText) {
        super(_bindingComponent, _root);
        this.hostText = hostText;
        this.loader = loader;
        this.nameText = nameText;
        this.passwordText = passwordText;
        this.submit = submit;
        this.usernameText = usernameText;
    }

    // LoginFormBinding calls it once its views are mapped; no caller shows anything to fill in there
    protected void populate() {
    }

    // Inflates layout/fragment_credentials through DataBindingUtil, whose mapper builds LoginFormBinding
    public static FragmentCredentialsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type at the call site. If the mapper builds a binding of
        // another class for this layout, that cast throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.fragment_credentials, parent, attachToParent);
    }
}
