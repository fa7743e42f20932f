package app.component;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Every component implementation carries it, so Hilt's EntryPoints accepts the component and casts
 * it to the entry point asked for.
 */
public interface ComponentMarker extends GeneratedComponent {
}
