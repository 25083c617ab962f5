/*
 * Holds three PickerButton views (day, duration, hour) and a submit button, each stored as it is
 * passed.
 */
package app.databinding;

import android.view.View;

// The views PickerBinding bind, as data binding's base class for its layout holds them
public abstract class BasePickerBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.PickerButton day;
    public final com.solsanor.iptv.ui.PickerButton duration;
    public final com.solsanor.iptv.ui.PickerButton hour;
    public final com.google.android.material.button.MaterialButton submit;

    /**
     * The pickers arrive in alphabetical order, day, duration, hour; they share a type, so a
     * misordered call compiles and binds the wrong picker.
     */
    protected BasePickerBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.PickerButton day, com.solsanor.iptv.ui.PickerButton duration, com.solsanor.iptv.ui.PickerButton hour, com.google.android.material.button.MaterialButton submit) {
        super(_bindingComponent, _root);
        this.day = day;
        this.duration = duration;
        this.hour = hour;
        this.submit = submit;
    }
}
