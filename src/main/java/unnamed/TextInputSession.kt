/*
 * Starts a text input session for an attached node through its host, but only when sessionHandle
 * has no value yet.
 */
package unnamed

@JvmField
val sessionHandle: fq0 = fq0(c32(16), 1)

suspend fun establishTextInputSession(
    node: nz1,
    block: y2
) {
    if (node.a.n) {
        val host = sm1.S(node)
        val values = sm1.R(node).B as os2

        // A value already found for sessionHandle sends control to xm4.a() instead, so no second
        // session is run.
        if (rt.F(values, sessionHandle) == null) {
            runInputSession(host, block)
            return
        } else {
            xm4.a()
            return
        }
    } else {
        // An unattached node goes to jq3.o with this message.
        jq3.o("establishTextInputSession called from an unattached node")
    }
}

private suspend fun runInputSession(
    host: fb,
    block: y2
) {
    host.L(block)
}
