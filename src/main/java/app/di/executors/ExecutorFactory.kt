/*
 * Four shared factory instances are each fixed to one id. Each fetches an Executor from the
 * container under a key made of a different class paired with Executor, then returns it after
 * passing it through E6.u_2.d.
 */
package app.di.executors

import A3.b_2
import A3.c_2
import B3.d_2
import B3.f_2
import B3.u_2
import androidx.appcompat.widget.u1_2
import java.util.concurrent.Executor

internal class ExecutorFactory(private val id: Int) : f_2<Any> {

    companion object {
        val blockingExecutor = ExecutorFactory(0)
        val backgroundExecutor = ExecutorFactory(1)
        val lightweightExecutor = ExecutorFactory(2)
        val uiExecutor = ExecutorFactory(3)
    }

    /**
     * Any id above 2 takes the last branch, and a container that is not u1_2 fails the cast with
     * ClassCastException.
     */
    override fun create(container: d_2): Any {
        val executor = when (id) {
            0 -> (container as u1_2).e(u_2(A3.a_2::class.java, Executor::class.java))
            1 -> (container as u1_2).e(u_2(c_2::class.java, Executor::class.java))
            2 -> (container as u1_2).e(u_2(b_2::class.java, Executor::class.java))
            else -> (container as u1_2).e(u_2(A3.d_2::class.java, Executor::class.java))
        }

        return E6.u_2.d(executor as Executor)
    }
}
