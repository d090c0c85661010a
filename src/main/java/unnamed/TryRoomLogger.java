/*
 * Interface whose constants run static helpers when it initializes. DEFAULT_VALUE is 0, and
 * REGISTERED is true once registerActions has built its table.
 */
package unnamed;

public interface TryRoomLogger {

    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    boolean REGISTERED = registerActions();

    // Builds the table pairing "TryRoom" with each billing action.
    static boolean registerActions() {
        KeyValueTable.create(3, new Object[]{"TryRoom", Api3Response.PURCHASES_UPDATED_ACTION, "TryRoom", Api3Response.LOCAL_PURCHASES_UPDATED_ACTION,
                "TryRoom", Api3Response.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
