/*
 * An immutable value that holds one log request: its wall-clock and uptime timestamps, client
 * info, an optional source id or name, and the event list. equals, hashCode and toString cover all
 * of these. The QoS tier is always QosTier.DEFAULT. It adds a constant to the hash and the string,
 * and it never makes two requests unequal.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;

    /**
     * May be null. equals treats two nulls as equal, and hashCode maps null to 0.
     */
    public final Integer logSource;

    /**
     * Also nullable, and compared and hashed the same way as logSource.
     */
    public final String logSourceName;

    public final ArrayList logEvents;

    public LogRequest(long j, long j2, ClientInfo clientInfo, Integer num, String str, ArrayList arrayList) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientInfo;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        Integer num;
        String str;
        if (obj != this) {
            if (obj instanceof LogRequestBase) {
                LogRequest other = (LogRequest) (LogRequestBase) obj;
                if (this.requestTimeMs == other.requestTimeMs) {
                    if (this.requestUptimeMs == other.requestUptimeMs) {
                        // clientInfo and logEvents are compared with equals directly, so this one
                        // must be non-null. The optional source id and name match when both are
                        // null.
                        if (this.clientInfo.equals(other.clientInfo) && ((num = this.logSource) != null ? num.equals(other.logSource) : other.logSource == null) && ((str = this.logSourceName) != null ? str.equals(other.logSourceName) : other.logSourceName == null) && this.logEvents.equals(other.logEvents) && QosTier.DEFAULT.equals(QosTier.DEFAULT)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each long is folded to 32 bits by XOR of its two halves, as Long.hashCode does. The
        // fields are then combined in order by XOR and multiplication by 1000003. For example,
        // requestTimeMs 1 folds to 1, and 1 ^ 1000003 is 1000002, which is multiplied by 1000003
        // before the uptime is mixed in.
        int hashCode = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)));
        int hashCode2 = this.clientInfo.hashCode();
        Integer num = this.logSource;
        int hashCode3 = num == null ? 0 : num.hashCode();
        String str = this.logSourceName;
        return ((((((hashCode * 1000003) ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ (str != null ? str.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003) ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // The tier is appended right after the event list, with no field name in front of it.
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + "" + QosTier.DEFAULT + "}";
    }
}
