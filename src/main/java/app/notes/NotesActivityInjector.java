package app.notes;

/**
 * Activity injector marker that the activity component implements (AbstractActivityComponent).
 * Declares nothing.
 */
public interface NotesActivityInjector {
}
