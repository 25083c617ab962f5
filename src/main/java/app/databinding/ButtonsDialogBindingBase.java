/*
 * Holds a two-button dialog's views: the cancel and replay buttons and two text views, the text
 * and the title.
 */
package app.databinding;

import android.view.View;

// The views ButtonsDialogBinding bind, as data binding's base class for its layout holds them
public abstract class ButtonsDialogBindingBase extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton cancel;
    public final com.google.android.material.button.MaterialButton replay;
    public final com.google.android.material.textview.MaterialTextView text;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The order is cancel, replay, text, title. Each adjacent pair shares a type, so swapping
     * cancel with replay, or text with title, compiles but wires the wrong view.
     */
    protected ButtonsDialogBindingBase(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton cancel, com.google.android.material.button.MaterialButton replay, com.google.android.material.textview.MaterialTextView text, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cancel = cancel;
        this.replay = replay;
        this.text = text;
        this.title = title;
    }
}
