package unnamed

/** Memory in GB as shown (total, used, free) and the used share in percent. */
data class MemoryStats(val totalText: String, val usedText: String, val freeText: String, val percent: Int)
