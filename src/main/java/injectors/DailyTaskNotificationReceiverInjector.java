package injectors;

/**
 * Injector marker for DailyTaskNotificationReceiver: it casts the application component (SingletonComponentImpl)
 * to this type. Declares nothing.
 */
public interface DailyTaskNotificationReceiverInjector {
}
