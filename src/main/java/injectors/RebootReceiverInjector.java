package injectors;

/**
 * Injector marker for RebootReceiver: it casts the application component (SingletonComponentImpl)
 * to this type. Declares nothing.
 */
public interface RebootReceiverInjector {
}
