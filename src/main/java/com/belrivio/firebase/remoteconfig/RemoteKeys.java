/*
 * Gathers remote config key names and a fetch interval as constants, reachable either statically
 * or through getters on the single INSTANCE. The private constructor keeps INSTANCE as the only
 * object. IN_APP_UPDATE and inAppRemoteKey hold the same string, so changing one without the other
 * splits the in-app update key.
 */
package com.belrivio.firebase.remoteconfig;

public final class RemoteKeys {
   /**
    * The getters are instance methods, so non-static callers reach them through this object.
    */
   public static final RemoteKeys INSTANCE = new RemoteKeys();
   public static final String IN_APP_UPDATE = "in_app_update";
   /**
    * Also exposed through getFETCH_TIME_INTERVAL.
    */
   public static final long FETCH_TIME_INTERVAL = 3600L;
   public static final String notification = "Remote_Notification_Release";
   public static final String todoListAd = "TodoListAd_Release";
   public static final String abTestingAd = "AbTestingAd_Release";
   public static final String homePlacementAd = "home_ad_placement_release";
   public static final String ctaButtonColorValue = "cta_button_color_release";
   public static final String inAppRemoteKey = "in_app_update";

   private RemoteKeys() {
   }

   public final long getFETCH_TIME_INTERVAL() {
      return FETCH_TIME_INTERVAL;
   }

   public final String getNotification() {
      return notification;
   }

   public final String getTodoListAd() {
      return todoListAd;
   }

   public final String getAbTestingAd() {
      return abTestingAd;
   }

   public final String getHomePlacementAd() {
      return homePlacementAd;
   }

   public final String getCtaButtonColorValue() {
      return ctaButtonColorValue;
   }

   public final String getInAppRemoteKey() {
      return inAppRemoteKey;
   }
}
