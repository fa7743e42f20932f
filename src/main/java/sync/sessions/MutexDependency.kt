/*
 * Pairs a b_2 mutex with an optional subscriber. equals, hashCode and toString all use both, so
 * changing subscriber while the object is a hash key changes its hash.
 */
package sync.sessions

import kotlinx.coroutines.sync.b_2
import subscribers.Subscriber

class MutexDependency(val mutex: b_2) {

  var subscriber: Subscriber? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as MutexDependency

    return mutex == other.mutex && subscriber == other.subscriber
  }

  override fun hashCode(): Int {
    return 31 * mutex.hashCode() + (subscriber?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "Dependency(mutex=$mutex, subscriber=$subscriber)"
  }
}
