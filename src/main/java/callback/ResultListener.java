/*
 * One-method callback that hands a Result to its implementer.
 */
package callback;

import app.result.Result;

public interface ResultListener {
    void onResult(Result ex);
}
