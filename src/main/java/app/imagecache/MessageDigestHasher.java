/*
 * Pairs a MessageDigest with a StateChecker so the hasher can be kept in an object pool; the
 * digest comes from the caller and is never replaced.
 */
package app.imagecache;

import app.pool.PooledObject;
import app.pool.StateChecker;

import java.security.MessageDigest;

public final class MessageDigestHasher implements PooledObject {
    public final StateChecker builder = new StateChecker();

    public final MessageDigest digest;

    public MessageDigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateChecker getBuilder() {
        return builder;
    }
}
