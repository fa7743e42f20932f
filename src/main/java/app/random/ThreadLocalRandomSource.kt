/*
 * Supplies a RandomSource backed by the calling thread's ThreadLocalRandom.
 */
package app.random

import app.randombase.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSource() {
  override val random: Random get() = ThreadLocalRandom.current()
}
