// Copies of library internals that nothing in the app reaches; left out of the build.
// Cut unchanged from IntentExtras.java: material's back-callback registration at
// PRIORITY_OVERLAY (its BackCallback class is not in the tree) and the import it used.
package app.activity;

import ui.animation.BackCallback;


    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback gets back events
        // before default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }

