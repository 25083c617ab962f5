package app.databinding;

import android.view.View;

// The one view ViewholderBigChannelBindingImpl (its layout's root) and ProgramCardBindingImpl (the replay card) bind
public abstract class ProgramCardBinding extends ViewOnlyBinding {
    public final View container;

    /**
     * ViewholderBigChannelBindingImpl passes its layout root, bindings[0], as container.
     */
    protected ProgramCardBinding(Object _bindingComponent, View _root, View container) {
        super(_bindingComponent, _root);
        this.container = container;
    }
}
