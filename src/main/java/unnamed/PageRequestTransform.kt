/*
 * Builds a suspend callback that emits one PageRequest for the given key, ignoring the scope and
 * flag arguments.
 */
package unnamed

fun pageRequestTransform(key: String): suspend (PageScope, RequestCollector, Boolean) -> Unit =
    { _, collector, _ ->
        collector.emit(PageRequest(key))
    }
