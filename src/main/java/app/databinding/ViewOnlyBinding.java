package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// The bindings of the app's layouts bind views only: no variables, no observed fields
public abstract class ViewOnlyBinding extends ViewDataBinding {
    protected ViewOnlyBinding(Object bindingComponent, View root) {
        // 0 is the number of observed local fields, so onFieldChange is never given a field to
        // report.
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells the caller that this layout has no variable with that id, and the value is
        // dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // With no variables there is nothing to bind: the generated subclasses override these
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
