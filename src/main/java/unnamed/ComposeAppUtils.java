package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Set;

/**
 * Shared constants: the preference keys below.
 */
public abstract class ComposeAppUtils {
    public static final Preferences.Key<Boolean> isAppStarted = PreferencesKeys.booleanKey("is_app_started_3");
    public static final Preferences.Key<Boolean> isPremium = PreferencesKeys.booleanKey("is_premium");
    public static final Preferences.Key<Integer> themeIndex = PreferencesKeys.intKey("theme_index_value");
    public static final Preferences.Key<Integer> colorIndex = PreferencesKeys.intKey("color_index_value");
    public static final Preferences.Key<Boolean> isDynamicColor = PreferencesKeys.booleanKey("is_dynamic_color");
    public static final Preferences.Key<Integer> modeIndex = PreferencesKeys.intKey("mode_index_value");
    public static final Preferences.Key<Integer> lastModeIndex = PreferencesKeys.intKey("last_mode_index_value");
    public static final Preferences.Key<Boolean> isTurboMode = PreferencesKeys.booleanKey("is_turbo_mode");
    public static final Preferences.Key<Long> lastFsTimeStamp = PreferencesKeys.longKey("last_fs_time_stamp");
    public static final Preferences.Key<Set<String>> whitelistSet = PreferencesKeys.stringSetKey("whitelist_set");
    public static final Preferences.Key<Set<String>> invalidPacksSet = PreferencesKeys.stringSetKey("invalid_packs_set");
    public static final Preferences.Key<String> historyData = PreferencesKeys.stringKey("history_data");
    public static final Preferences.Key<Boolean> isTempDone = PreferencesKeys.booleanKey("is_temp_done");
    public static final Preferences.Key<Boolean> isTPremium = PreferencesKeys.booleanKey("is_t_premium");
    public static final Preferences.Key<Long> tPremiumTimeStamp = PreferencesKeys.longKey("t_premium_time_stamp");
}
