package components;

/**
 * Hilt's GeneratedComponentManager for the activities and fragments that supply their own
 * component, so Hilt's managers and EntryPoints can reach it.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
