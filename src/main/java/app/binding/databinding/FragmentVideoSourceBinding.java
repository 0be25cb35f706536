/*
 * Binds one layout by handing its component and root view to NoVariableBinding, which binds
 * nothing.
 */
package app.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoSourceBinding extends NoVariableBinding {
    public FragmentVideoSourceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
