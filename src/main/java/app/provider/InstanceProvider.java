package app.provider;

/**
 * A provider of one binding. It is a Dagger provider, so Hilt's view model factory and
 * DoubleCheck accept it; callers cast what get() returns.
 */
public interface InstanceProvider extends dagger.internal.Provider<Object> {
}
