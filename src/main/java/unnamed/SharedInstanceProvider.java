package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedInstanceProvider implements Provider2 {
    public final byte kind;

    public SharedInstanceProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Each call makes a new single-thread executor, so callers never share one.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                return new SerialExecutor(newSingleThreadExecutor, (byte) 0);
            case 1:
                return ProvidedInstance.INSTANCE;
            case 2:
                return ProvidedValue.INSTANCE;
            default:
                // DEFAULT gets 30000, HIGHEST 1000 and VERY_LOW 86400000 as first values, all with
                // 86400000 second. Only VERY_LOW carries the DEVICE_IDLE flag.
                LoadCallback loadCallback = new LoadCallback((byte) 22);
                HashMap hashMap = new HashMap();
                Set set = Collections.EMPTY_SET;
                SchedulerSettings schedulerSettings = null;
                if (set != null) {
                    ScheduleSettings defaultSettings = new ScheduleSettings(30000L, 86400000L, set);
                    hashMap.put(EventPriority.DEFAULT, defaultSettings);
                    if (set != null) {
                        ScheduleSettings highestSettings = new ScheduleSettings(1000L, 86400000L, set);
                        hashMap.put(EventPriority.HIGHEST, highestSettings);
                        if (set != null) {
                            List flags = Arrays.asList(new ScheduleFlag[]{ScheduleFlag.DEVICE_IDLE});
                            Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(flags));
                            if (unmodifiableSet != null) {
                                ScheduleSettings veryLowSettings = new ScheduleSettings(86400000L, 86400000L, unmodifiableSet);
                                hashMap.put(EventPriority.VERY_LOW, veryLowSettings);
                                // Every EventPriority needs an entry here. If a priority is
                                // missing, the state error is reported and schedulerSettings stays
                                // null.
                                if (hashMap.keySet().size() < EventPriority.values().length) {
                                    ErrorLog.reportStateError("Not all priorities have been configured");
                                } else {
                                    schedulerSettings = new SchedulerSettings(loadCallback, hashMap);
                                }
                            } else {
                                ProtoKeyDispatcher.reportNull("Null flags");
                            }
                        } else {
                            ProtoKeyDispatcher.reportNull("Null flags");
                        }
                    } else {
                        ProtoKeyDispatcher.reportNull("Null flags");
                    }
                } else {
                    ProtoKeyDispatcher.reportNull("Null flags");
                }
                return schedulerSettings;
        }
    }
}
