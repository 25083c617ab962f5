/*
 * Stores the four views of an input dialog layout as public final fields: the cancel and submit
 * buttons, the text field and the title.
 */
package app.databinding;

import android.view.View;

// The views InputDialogBinding bind, as data binding's base class for its layout holds them
public abstract class InputDialogBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton cancel;
    public final com.google.android.material.textfield.TextInputEditText editText;
    public final com.google.android.material.button.MaterialButton submit;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * cancel and submit are both MaterialButtons, so only their argument order tells them apart.
     * Swapping them compiles, and code that uses cancel would then act on the submit button.
     */
    protected InputDialogBindingBase(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton cancel, com.google.android.material.textfield.TextInputEditText editText, com.google.android.material.button.MaterialButton submit, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cancel = cancel;
        this.editText = editText;
        this.submit = submit;
        this.title = title;
    }
}
