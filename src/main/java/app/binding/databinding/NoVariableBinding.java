/*
 * Base of the app's bindings for layouts without variables: the constructor tags the root view,
 * and every bind, update and query step reports that there is nothing to do. Subclasses only pass
 * their component and root view up.
 */
package app.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The members ViewDataBinding requires, as the data binding compiler writes them for a layout
 * with no variables and no bound views: there is nothing to bind.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    protected NoVariableBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so there are no observables for the runtime to watch.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
