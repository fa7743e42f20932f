package app.eventbus;

/** Gives more information about exceptions thrown by a subscriber method call. */
public final class SubscriberExceptionEvent {
    /** The throwable thrown by a subscriber. */
    public final Throwable throwable;

    /**
     * event is the event whose delivery failed. subscriber is the object whose method threw.
     */
    public final Object event;

   public final Object subscriber;
    
    public SubscriberExceptionEvent(Throwable throwable, Object event, Object subscriber) {
        this.throwable = throwable;
        this.event = event;
        this.subscriber = subscriber;
    }
}
