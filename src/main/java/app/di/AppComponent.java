package app.di;

import dagger.hilt.components.SingletonComponent;

/**
 * The application (singleton) component type.
 */
public interface AppComponent extends SingletonComponent {
}
