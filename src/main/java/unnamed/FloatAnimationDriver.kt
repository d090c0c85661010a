/*
 * Runs one float animation step through animationSpec, then checks controller for a tiny leftover
 * value and snaps it to zero.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class FloatAnimationDriver internal constructor(
    val animationSpec: to3,
    val controller: li0,
) : ez0 {

    override suspend fun a(scope: rf3, value: Float): Float {
        val floatValue: Float = animationSpec.c(scope, value, ia1(this, scope, 19))
        // A value such as 0.0005 counts as leftover: t is called with 0, the index from k() and
        // false. Exactly 0 or a value of 0.001 or more is only read.
        if (controller.l() != 0.0f && abs(controller.l()) < 0.001) {
            val index = controller.k()
            if (controller.l.b()) {
                (controller.n.value as gp2).s.launch(block = cp2(controller, null, 2))
            }
            controller.t(0.0f, index, false)
        } else {
            controller.l()
        }
        return floatValue
    }
}
