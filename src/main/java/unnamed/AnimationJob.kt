package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Runs a decay animation started with velocity [amount]; velocities of at most 1 are returned unchanged.
 */
class AnimationJob(
    private val amount: Float,
    private val owner: FlingHandler,
    private val target: FlingTarget,
) {

    suspend fun run(): Float {
        // A velocity of 0.5 or -1 returns at once without starting an animation.
        return if (abs(amount) > 1f) {
            val ref = Ref.FloatRef()
            ref.element = amount
            val lastValue = Ref.FloatRef()
            val state = AnimationStates.animateDeferred(0f, amount, 28)
            try {
                BuilderHelper.runAnimation(
                    state,
                    owner.decaySpec,
                    false,
                    OwnerCallback(lastValue, target, ref, owner)
                )
            } catch (e: CancellationException) {
                // Keep the velocity the interrupted animation had reached
                ref.element = (state.velocity as Number).toFloat()
            }
            // Holds amount unless cancellation replaced it with the velocity the animation had
            // reached.
            ref.element
        } else {
            amount
        }
    }
}
