/*
 * Groups fixed integer values into five nested holder classes, each read statically by field name,
 * as in R_2.id.title; nothing here computes the numbers or ties them to one another.
 */
package com.belrivio.firebase;

/**
 * The private constructors here and in every nested class stop instantiation, so the fields are
 * reachable only through the class names.
 */
public final class R_2 {
    private R_2() {}

    public static final class drawable {
        /**
         * These fields are static but not final, so they are not compile-time constants: readers
         * see the current value at run time, and any code can reassign one.
         */
        public static int ads_rect_ = 2131231048;
        public static int btn_rect = 2131231089;
        public static int empty_drawable_ = 2131231201;
        public static int ic_ad_small = 2131231230;

        private drawable() {}
    }

    public static final class id {
        public static int btn_positive = 2131362054;
        public static int iv_feature = 2131362462;
        public static int iv_icon = 2131362463;
        public static int ll_title_desc = 2131362523;
        public static int msg = 2131362666;
        public static int rl_app_detail = 2131362887;
        public static int title = 2131363123;
        public static int tv_ad = 2131363180;
        public static int tv_long_desc = 2131363184;
        public static int tv_short_desc = 2131363185;
        public static int tv_title = 2131363186;

        private id() {}
    }

    public static final class layout {
        public static int dlg_update_app = 2131558485;
        public static int notification_app = 2131558620;

        private layout() {}
    }

    public static final class string {
        public static int ad = 2131951673;
        public static int app_name = 2131951708;

        private string() {}
    }

    public static final class style {
        public static int MyAlertDialogTheme = 2132017490;
        public static int MyBorderlessButton = 2132017492;
        public static int MyButtonBar = 2132017493;

        private style() {}
    }
}
