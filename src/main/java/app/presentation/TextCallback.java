/*
 * Single-method callback that receives one String.
 */
package app.presentation;

public interface TextCallback {
    void onText(String journal);
}
