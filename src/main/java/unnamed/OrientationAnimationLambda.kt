/*
 * Animates a scroll along the axis in animation.d and writes the result back into
 * targetValueHolder.a.
 */
package unnamed

suspend fun animateOrientation(
    animation: xf3,
    targetValueHolder: n23,
    targetSize: Long,
    receiver: tf3
) {
    val horizontal = kn2.Horizontal
    val scrollScope = rf3(animation, receiver)
    val driver = animation.c
    val startValue = targetValueHolder.a
    val direction = animation.d
    val startEdge = animation.e(
        if (direction == horizontal) yc4.b(targetSize) else yc4.c(targetSize)
    )
    val result = driver.a(scrollScope, startEdge)
    val endEdge = animation.e(result)
    // The animated edge fills the horizontal slot for Horizontal and the vertical slot otherwise,
    // and 0 goes into the other slot.
    targetValueHolder.a = if (animation.d == horizontal) {
        yc4.a(startValue, endEdge, 0f, 2)
    } else {
        yc4.a(startValue, 0f, endEdge, 1)
    }
}
