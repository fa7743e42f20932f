package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding type under the name some Java callers use; every binding that implements it is
 * a ViewBinding.
 */
public interface BindingHolder extends ViewBinding {
}
