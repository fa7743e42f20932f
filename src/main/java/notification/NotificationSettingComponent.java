package notification;

/**
 * Injector marker for NotificationSettingFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface NotificationSettingComponent {
}
