/*
 * A session start event pairing session data with application info. Its type is always
 * SESSION_START and is not stored as a field, but it still feeds hashCode and toString.
 */
package unnamed;

public final class SessionEvent
{
    public final SessionData sessionData;
    public final AppInfo applicationInfo;

    public SessionEvent(SessionData sessionData, AppInfo applicationInfo)
    {
        this.sessionData=sessionData;
        this.applicationInfo=applicationInfo;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares only the two fields, since every event has the same type.
        return this==other || (other instanceof SessionEvent &&
                sessionData.equals(((SessionEvent)other).sessionData) &&
                applicationInfo.equals(((SessionEvent)other).applicationInfo));
    }

    @Override
    public final int hashCode()
    {
        // Equals (type * 31 + session) * 31 + app using each part's hash, so the fixed type adds
        // the same amount to every event.
        return applicationInfo.hashCode()+((sessionData.hashCode()+(SessionEventType.SESSION_START.hashCode()* 31))*31);
    }

    @Override
    public final String toString()
    {
        return "SessionEvent(eventType="+SessionEventType.SESSION_START+", sessionData="+sessionData+", applicationInfo="+applicationInfo+")";
    }
}
