package app.databinding;

import android.view.View;

// The one view ActionsBinding, DatesRowsBinding, EditTextBinding and FragmentHostBindingImpl bind: a list, a text
// field or a fragment container, under the names their subclasses use
public abstract class FragmentHostBinding extends ViewOnlyBinding {
    public final View container;
    public final View content;

    protected FragmentHostBinding(Object bindingComponent, View root, View container) {
        super(bindingComponent, root);
        this.container = container;
        this.content = container;
    }
}
