package app.presentation;

import java.util.Date;

// Holds a date and hands out defensive copies of it
public final class CachedDate {
    
    public volatile Date date = null;
    
    public Date getDate() {
        synchronized (this) {
            Date current = date;
            // The copy is made under the lock, so callers can change the result without touching
            // the stored date.
            if (current != null) return new Date(current.getTime());
        }
        return null;
    }
    
    public void setDate(Date d) {
        synchronized (this) {
            // Stores a copy. A null argument throws NullPointerException.
            date = new Date(d.getTime());
        }
    }
    
    
}
