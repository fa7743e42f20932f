/*
 * Abstract base that joins view model factory access and the component marker for ViewModelCImpl.
 */
package app.di;

import app.component.ComponentMarker;
import app.factory.ViewModelFactoryAccess;

public abstract class AbstractViewModelComponent implements ViewModelFactoryAccess, ComponentMarker {
}
