/*
 * Keeps final references to an auth layout's views: the username and password inputs, six Material
 * buttons including sign-in, sign-up and forgot, a circular loader and the ConstraintLayout cl.
 * The constructor stores each view exactly as the subclass passes it and looks none of them up.
 */
package app.databinding;

import android.view.View;

// The views LoginBinding bind, as data binding's base class for its layout holds them
public abstract class AuthBinding extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton apple;
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    public final com.google.android.material.button.MaterialButton forgot;
    public final com.google.android.material.button.MaterialButton google;
    /**
     * The only progress view here, so any busy state has to be shown through this field.
     */
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;
    public final com.google.android.material.textfield.TextInputEditText passwordText;
    public final com.google.android.material.button.MaterialButton signIn;
    public final com.google.android.material.button.MaterialButton signUp;
    /**
     * Both text inputs share one type, so the field name alone tells the password input from the
     * username input.
     */
    public final com.google.android.material.textfield.TextInputEditText usernameText;

    /**
     * Views arrive in the alphabetical order of the fields. Six parameters are MaterialButton and
     * two are TextInputEditText, so a swapped pair still compiles and binds, for example, signUp's
     * view to signIn.
     */
    protected AuthBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton apple, androidx.constraintlayout.widget.ConstraintLayout cl, com.google.android.material.button.MaterialButton forgot, com.google.android.material.button.MaterialButton google, com.google.android.material.progressindicator.CircularProgressIndicator loader, com.google.android.material.textfield.TextInputEditText passwordText, com.google.android.material.button.MaterialButton signIn, com.google.android.material.button.MaterialButton signUp, com.google.android.material.textfield.TextInputEditText usernameText) {
        super(_bindingComponent, _root);
        this.apple = apple;
        this.cl = cl;
        this.forgot = forgot;
        this.google = google;
        this.loader = loader;
        this.passwordText = passwordText;
        this.signIn = signIn;
        this.signUp = signUp;
        this.usernameText = usernameText;
    }
}
