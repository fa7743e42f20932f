/*
 * Runtime-retained annotation carrying a thread mode, a sticky flag and a priority, defaulting to
 * POSTING, false and 0; runtime retention lets reflection read these values.
 */
package app.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;
    
    boolean sticky() default false;
    
    int priority() default 0;
}
