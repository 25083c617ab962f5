package app.databinding;

import android.view.View;

// The base of the bindings that keep none of their views in a field (AutoSizeBigVodCardBindingImpl, DialogItemBinding, SingleCardBinding, ViewholderFocusableTextBindingImpl)
public abstract class NoViewFieldsBinding extends ViewOnlyBinding {

    protected NoViewFieldsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * localFieldCount matches data binding's argument list; it is not passed on to
     * ViewOnlyBinding.
     */
    protected NoViewFieldsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root);
    }
}
