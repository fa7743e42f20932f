package ringtone;

/**
 * Injector marker for SystemRingtoneFragment: its Hilt_ base casts the fragment component (ActivityCImpl)
 * to this type. Declares nothing.
 */
public interface SystemRingtoneComponent {
}
