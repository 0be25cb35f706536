/*
 * Binds one layout by handing its component and root view to NoVariableBinding, which binds
 * nothing.
 */
package app.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentImageSourceBinding extends NoVariableBinding {
    public FragmentImageSourceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
