/*
 * Republishes a set of this module's view and layout ids under a second class name for the native
 * ad bindings. The fields are non-final statics copied from R when the class loads, so Java cannot
 * use them as switch case labels.
 */
package com.example.ads_module;

/**
 * The resource ids that the native ad bindings read under this name; each is the same id as in
 * this module's R.
 */
public final class R_2 {

    /**
     * Ids for views inside the native ad layouts.
     */
    public static final class id {
        public static int ad_headline = R.id.ad_headline;
        public static int ad_notification_view = R.id.ad_notification_view;
        public static int background = R.id.background;
        public static int body = R.id.body;
        public static int content = R.id.content;
        public static int cta = R.id.cta;
        public static int headline = R.id.headline;
        public static int icon = R.id.icon;
        public static int mediaViewLayout = R.id.mediaViewLayout;
        public static int media_view = R.id.media_view;
        public static int middle = R.id.middle;
        public static int row_two = R.id.row_two;
        public static int textView4 = R.id.textView4;

        /**
         * Private constructors in each class keep these holders from being instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resources of the native ad views.
     */
    public static final class layout {
        public static int native_ad_large = R.layout.native_ad_large;
        public static int native_ad_medium = R.layout.native_ad_medium;
        public static int native_ad_medium_shimmer = R.layout.native_ad_medium_shimmer;
        public static int native_ad_small = R.layout.native_ad_small;

        private layout() {
        }
    }

    private R_2() {
    }
}
