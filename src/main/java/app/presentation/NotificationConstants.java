/*
 * Holds static notification flags and strings shared across the process. The title and message get
 * a random integer appended once, when the class initialises, so they stay fixed within a run but
 * differ between runs; the font is 14-point normal Helvetica from iText.
 */
package app.presentation;

import com.itextpdf.text.Font;

public abstract class NotificationConstants {
    
    public static boolean isVisible;
    public static long lastShownTime;
    public static boolean isEnabled;
    public static boolean isScheduled;
    public static boolean isActive;
    public static boolean isPending;
    
    public static final String dailyNotificationTitle =    ("Daily Notification ")+(kotlin.random.Random.Default.nextInt());
    public static final String dailyNotificationMessage =  ("Will show notification for daily total task ")+(kotlin.random.Random.Default.nextInt());
    public static final Font notificationFont = new Font(Font.FontFamily.HELVETICA, 14, Font.NORMAL);
}
