// The protobuf message that shared its name with the app's DeviceInfo; out of the build.
package unnamed;

import android.os.Build;

/**
 * Field presence lives in bitField0, and each static setter writes a field and its bit together.
 */
public final class DeviceInfo extends LiteMessage {
    private static final DeviceInfo DEFAULT_INSTANCE;
    private int apiLevel;
    /**
     * Presence bits: 1 id, 2 locale, 4 hardware, 8 API level, 16 total memory, 32 free memory, 64
     * emulator, 128 density, 256 height, 512 schema version, 1024 brand, 2048 model, 4096
     * manufacturer, 8192 fingerprint, 16384 orientation.
     */
    private int bitField0;
    private String brand_;
    private String fingerprint_;
    private long freeMemory_;
    private int height_;
    private String id_;
    private String locale_;
    private String manufacturer_;
    private String model_;
    private long totalMemory_;
    private int density_;
    private String hardware_;
    private boolean emulator_;
    private int orientation_;
    private long schemaVersion_;

    static {
        // The shared default instance is created and registered when the class loads, before
        // newBuilder or dynamicMethod can use it.
        DEFAULT_INSTANCE = new DeviceInfo();
        LiteMessage.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * String fields start empty, not null. Numbers start at zero, emulator_ at false and bitField0
     * at zero, so a new message has no field marked set.
     */
    public DeviceInfo() {
        this.id_ = "";
        this.locale_ = "";
        this.hardware_ = "";
        this.brand_ = "";
        this.model_ = "";
        this.manufacturer_ = "";
        this.fingerprint_ = "";
    }

    public static void setScreenHeight(DeviceInfo deviceInfo, int screenHeight) {
        // Each setter ORs in its field's bit, so setting a field twice keeps the bit and the last
        // value wins. For example, setting height and then API level leaves bitField0 at 256 | 8 =
        // 264.
        deviceInfo.bitField0 |= 256;
        deviceInfo.height_ = screenHeight;
    }

    public static void setApiLevel(DeviceInfo deviceInfo, int apiLevel) {
        deviceInfo.bitField0 |= 8;
        deviceInfo.apiLevel = apiLevel;
    }

    public static void setTotalMemory(DeviceInfo deviceInfo, long totalMemory) {
        deviceInfo.bitField0 |= 16;
        deviceInfo.totalMemory_ = totalMemory;
    }

    public static void setFreeMemory(DeviceInfo deviceInfo, long freeMemory) {
        deviceInfo.bitField0 |= 32;
        deviceInfo.freeMemory_ = freeMemory;
    }

    /**
     * Takes no value: it always stores the same fixed constant and sets bit 512.
     */
    public static void setSchemaVersion(DeviceInfo deviceInfo) {
        deviceInfo.bitField0 |= 512;
        deviceInfo.schemaVersion_ = 926300087L;
    }

    public static void setHardware(DeviceInfo deviceInfo, String value) {
        // getClass() on a null value throws NullPointerException before the bit or the field
        // changes, so a null string leaves the message as it was.
        value.getClass();
        deviceInfo.bitField0 |= 4;
        deviceInfo.hardware_ = value;
    }

    public static void setBrand(DeviceInfo deviceInfo) {
        // Reads android.os.Build, so the value is the running device's brand. Fingerprint,
        // manufacturer and model below are filled the same way.
        String brand = Build.BRAND;
        brand.getClass();
        deviceInfo.bitField0 |= 1024;
        deviceInfo.brand_ = brand;
    }

    public static void setFingerprint(DeviceInfo deviceInfo) {
        String fingerprint = Build.FINGERPRINT;
        fingerprint.getClass();
        deviceInfo.bitField0 |= 8192;
        deviceInfo.fingerprint_ = fingerprint;
    }

    public static void setManufacturer(DeviceInfo deviceInfo) {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        deviceInfo.bitField0 |= 4096;
        deviceInfo.manufacturer_ = manufacturer;
    }

    public static void setModel(DeviceInfo deviceInfo) {
        String model = Build.MODEL;
        model.getClass();
        deviceInfo.bitField0 |= 2048;
        deviceInfo.model_ = model;
    }

    public static void setOrientation(DeviceInfo deviceInfo, int orientation) {
        deviceInfo.bitField0 |= 16384;
        deviceInfo.orientation_ = orientation;
    }

    /**
     * Marks the field present with the value false, which differs from leaving it unset; clearId
     * does the same with an empty id.
     */
    public static void clearEmulator(DeviceInfo deviceInfo) {
        deviceInfo.bitField0 |= 64;
        deviceInfo.emulator_ = false;
    }

    public static void clearId(DeviceInfo deviceInfo) {
        deviceInfo.bitField0 |= 1;
        deviceInfo.id_ = "";
    }

    public static void setLocale(DeviceInfo deviceInfo, String locale) {
        deviceInfo.bitField0 |= 2;
        deviceInfo.locale_ = locale;
    }

    /**
     * The cast assumes the default instance's builder is a DeviceInfoBuilder; any other type would
     * throw ClassCastException.
     */
    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDensity(DeviceInfo deviceInfo, int density) {
        deviceInfo.bitField0 |= 128;
        deviceInfo.density_ = density;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Selectors are 1-based, so methodToInvoke 4 becomes case 3 and returns a new empty
        // DeviceInfo. A selector of 2, or any value outside 1 to 6, reaches throw null, which
        // throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
