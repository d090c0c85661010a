/*
 * Starts or restarts the holder's controller. reload acts only while entryRef still yields an
 * entry.
 */
package unnamed;

public final class PackageSessionActions implements ActionHandle {
    public final SessionHolder holder;

    public PackageSessionActions(SessionHolder holder) {
        this.holder = holder;
    }

    public final void load() {
        holder.controller.start();
    }

    public final void reload() {
        SessionEntry entry = (SessionEntry) holder.entryRef.get();
        // When entryRef yields null there is nothing to restart, so the call does nothing.
        if (entry != null) {
            holder.controller.restart();
        }
    }
}
