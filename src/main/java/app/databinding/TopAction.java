package app.databinding;

import android.view.View;

// The base of the bindings whose layouts bind no view by id (AutoSizeBigVodCardBindingImpl, DialogItemBinding, SingleCardBinding, ViewholderFocusableTextBindingImpl)
public abstract class TopAction extends ViewOnlyBinding {

    protected TopAction(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    protected TopAction(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root);
    }
}
