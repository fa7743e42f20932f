package injectors;

/**
 * Injector marker for RestartAppReceiver: it casts the application component (SingletonComponentImpl)
 * to this type. Declares nothing.
 */
public interface RestartAppReceiverInjector {
}
