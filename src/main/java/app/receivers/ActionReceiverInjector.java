package app.receivers;

/**
 * Receiver injector marker that the application component implements (SingletonComponentImpl).
 * Declares nothing.
 */
public interface ActionReceiverInjector {
}
