package injectors;

/**
 * Injector marker for InActiveUserReceiver: it casts the application component (SingletonComponentImpl)
 * to this type. Declares nothing.
 */
public interface InActiveUserReceiverInjector {
}
