/*
 * Pairs an event with its subscription and links posts into a queue through next. obtain reuses
 * the last instance in the shared static pool when there is one, taking it under the pool's lock,
 * and otherwise allocates a new one.
 */
package app.eventbus;

import java.util.ArrayList;

/** Pooled holder of an event and the subscription it is posted to. */
public final class PendingPost {
    public Object event;
    public Subscription subscriber;
    // Pool of recycled instances
    public static final ArrayList<PendingPost> pool = new ArrayList<PendingPost>();
    public PendingPost next;

    public static PendingPost obtain(Subscription subscriber, Object event) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Removing from the end needs no shifting; next is reset so a reused instance does
                // not keep a stale link.
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscriber = subscriber;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost pendingPost = new PendingPost();
        pendingPost.event = event;
        pendingPost.subscriber = subscriber;
        return pendingPost;
    }
}
