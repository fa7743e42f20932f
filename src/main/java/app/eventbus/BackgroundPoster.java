/*
 * Drains a queue of pending posts on a background thread and hands each one to the event bus's
 * invokeSubscriber until the queue stays empty. Waiting happens on the queue's monitor with a
 * one-second limit, so an idle thread finishes after about a second with nothing posted. The
 * running flag is cleared on every way out of run, so a caller can tell the drain has stopped.
 */
package app.eventbus;

import java.util.logging.Level;

import app.util.PendingPostQueue;

public final class BackgroundPoster implements Runnable{
    
    public final EventBus eventBus;
    public final PendingPostQueue queue;
    
    public volatile boolean running;
    
    public BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue(16,false);
    }

    @Override
    public void run() {
        
        try {
            try {
                while (true) {
                    PendingPost pendingPost = null;
                    synchronized (queue) {
                        // Waits at most 1000 ms while the queue is empty, then polls under the
                        // same lock; the poll yields null if nothing arrived in that time.
                        if (queue.head == null) queue.wait(1000);
                        pendingPost = queue.poll();
                    }
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                // Reached only when the locked re-poll also finds nothing;
                                // clearing running and returning ends this thread.
                                running = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                // An interrupt during wait ends the loop; it is logged with the thread's name, and
                // finally then resets running.
                eventBus.logger.logWithThrowable(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        }
        finally {
            // Keeps running false on every exit path, including an exception thrown out of
            // invokeSubscriber.
            running=false;
        }
    }
}
