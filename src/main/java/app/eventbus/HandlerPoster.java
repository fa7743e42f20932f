/*
 * Delivers pending posts on the thread of a given Looper through Handler messages. enqueue adds a
 * post and sends a message only when none is outstanding, which the queued flag tracks under this
 * object's lock. handleMessage then drains the queue, calling invokeSubscriber for each post. Once
 * 10 ms have passed it sends a fresh message and returns, so the looper can run other work between
 * batches.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

import app.util.PendingPostQueue;

public final class HandlerPoster extends Handler {
    
    public final PendingPostQueue queue;
    public final int maxMillisInsideHandler;
    public final EventBus eventBus;
    public boolean queued;
    
    
    public HandlerPoster(EventBus eventBus, Looper looper) {
        super(looper);
        this.eventBus = eventBus;
        // Time budget in milliseconds for one handleMessage call; it is checked only after each
        // delivery, so one slow subscriber can overrun it.
        maxMillisInsideHandler = 10;
        queue = new PendingPostQueue(16,false);
    }
    
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // While a message is outstanding, later enqueues only add to the queue instead of
            // sending more messages.
            if (!queued) {
                queued = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }
    
    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            queued = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                // Example: started at 1000 and a delivery ending at 1012 gives 12, which is at
                // least 10, so the drain sends a new message and stops.
                long timeInMethod = SystemClock.uptimeMillis() - started;
                if (timeInMethod >= maxMillisInsideHandler) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // queued stays true only when a new message was sent; an empty queue or an exception
            // leaves it false.
            queued = rescheduled;
        }
    }
}
