/*
 * Abstract base that bundles the retained-component access interfaces, which
 * ActivityRetainedComponentImpl extends.
 */
package app.di;

import app.builders.ActivityBuilderAccess;
import app.builders.RetainedLifecycleAccess;
import app.component.ComponentMarker;
import app.retained.RetainedComponentAccess;

public abstract class AbstractActivityRetainedComponent implements
    RetainedComponentAccess,
    ActivityBuilderAccess,
    RetainedLifecycleAccess,
ComponentMarker {
}
