package app.lifecycle;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.LifecycleOwner;

/**
 * Gives access to the view binding for implementers that also extend LifecycleOwner.
 */
public interface ViewBindingOwner extends LifecycleOwner {
    ViewBinding getBinding();
}
