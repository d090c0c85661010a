/*
 * Builds a Settings object from a KeyedMap of eighteen string keys, each mapped to Boolean.TRUE.
 * The map is rebuilt on every getSettings call, so two calls return separate Settings instances.
 * Between most puts, a marker field of another class is read.
 */
package unnamed;

public final class SettingsFactory implements ActivityEntryPoint, FragmentEntryPoint, ViewEntryPoint, SettingsEntryPoint, ServiceEntryPoint, RetainedEntryPoint {

    public final SettingsSource source;
    public final SettingsOptions options;

    public SettingsFactory(SettingsSource settingsSource, SettingsOptions settingsOptions) {
        this.source = settingsSource;
        this.options = settingsOptions;
    }

    // Each marker field is read before its key is registered.
    public final Settings getSettings() {
        // Capacity 18 matches the number of put calls below. Each put takes the value first and
        // the key second.
        SettingsBuilder builder = KeyedMap.builder(18);
        int home = HomeKeys.marker;
        Boolean value = Boolean.TRUE;
        // Every key shares the same Boolean.TRUE object as its value.
        builder.put(value, "p5");
        int objects = ObjectUtils.marker;
        builder.put(value, "x9");
        int history = HistoryKeys.marker;
        builder.put(value, "fk");
        int results = ResultUtils.marker;
        builder.put(value, "vk0");
        int whitelist = WhitelistKeys.marker;
        builder.put(value, "bl0");
        int app = AppKeys.marker;
        builder.put(value, "vw0");
        int modifiers = ModifierHelpers.marker;
        builder.put(value, "h71");
        int settings = SettingsKeys.marker;
        builder.put(value, "zc1");
        int premium = PremiumKeys.marker;
        builder.put(value, "xd1");
        int profile = ProfileConstants.marker;
        builder.put(value, "k62");
        int feedback = FeedbackKeys.marker;
        builder.put(value, "ms2");
        int about = AboutKeys.marker;
        builder.put(value, "pt2");
        // AppKeys.marker is read a second time here, so both vw0 and q93 follow an AppKeys read.
        int appAgain = AppKeys.marker;
        builder.put(value, "q93");
        int upgrade = UpgradeKeys.marker;
        builder.put(value, "ml3");
        int ui = UiHelpers.marker;
        builder.put(value, "nr3");
        // The last three keys are put with no marker read between them.
        builder.put(value, "x54");
        builder.put(value, "za4");
        builder.put(value, "tf4");
        // build produces the KeyedMap that the returned Settings wraps.
        KeyedMap map = builder.build();
        return new Settings(map);
    }
}
