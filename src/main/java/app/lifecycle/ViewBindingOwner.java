package app.lifecycle;

import app.viewbinding.ViewBinding;

import androidx.lifecycle.u_2;

/**
 * Gives access to the view binding for implementers that also extend u_2.
 */
public interface ViewBindingOwner extends u_2 {
    ViewBinding getBinding();
}
