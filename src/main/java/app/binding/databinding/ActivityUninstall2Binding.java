/*
 * Binds one layout by handing its component and root view to NoVariableBinding, which binds
 * nothing.
 */
package app.binding.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUninstall2Binding extends NoVariableBinding {
    public ActivityUninstall2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
