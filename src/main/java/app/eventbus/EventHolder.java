/*
 * Wraps one event object in a holder whose reference cannot be reassigned.
 */
package app.eventbus;

public final class EventHolder {
    public final Object	  event;
    
    public EventHolder(Object event){
        this.event = event;
    }
}
