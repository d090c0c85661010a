/*
 * Puts an ad response into a caller-owned LinkedHashMap under a non-null key. The response is
 * wrapped with its ad unit info and a duration converted from milliseconds.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheEntries {
    public static void putCacheEntry(LinkedHashMap cache, String key, AdResponse response,
            dramerex.ff adUnitInfo, long durationMillis) {
        key.getClass();
        TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        long duration = DelayKt.toDuration(durationMillis, TimeUnitType.MILLISECONDS);
        cache.put(key, new dramerex.pe(adUnitInfo, response, duration));
    }
}
