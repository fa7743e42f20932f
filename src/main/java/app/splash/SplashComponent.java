package app.splash;

/**
 * Injector marker for SplashMainActivity: its injector casts the activity component (ActivityComponentImpl)
 * to this type. Declares nothing.
 */
public interface SplashComponent {
}
