/*
 * Maps each known Screen to the BarItem for its bar: a title string, an icon drawable and a third
 * int. Singleton screens are matched with equals and data-carrying screen classes with instanceof.
 * A screen that matches no check falls through to Failures.noWhenBranchMatched. ROOT_SCREENS lists
 * Home, History and More, in that order.
 */
package unnamed;

import com.nordator.appkiller.R;

import java.util.List;

public abstract class ScreenMapper {
    public static final List ROOT_SCREENS = ResultUtils.listOf(new Screen[]{HomeScreen.INSTANCE, HistoryScreen.INSTANCE, MoreScreen.INSTANCE});

    public static final BarItem toBarItem(Screen screen) {
        // getClass makes a null screen throw before any matching.
        screen.getClass();
        if (screen.equals(LaunchScreen.INSTANCE)) {
            // Launch gets no title and no icon, with third value 3, as do Blank, Hidden, Popup and
            // DetailedHistory.
            return new BarItem(0, 0, 3);
        }
        if (screen.equals(HomeScreen.INSTANCE)) {
            // Screens with both a title and an icon use 4: Home, History, More, Permission and
            // Analyze.
            return new BarItem(R.string.bar_title_home, R.drawable.ic_nav_home, 4);
        }
        if (screen.equals(HistoryScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_history, R.drawable.ic_nav_history, 4);
        }
        if (screen.equals(MoreScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_more, R.drawable.ic_nav_more, 4);
        }
        if (screen.equals(BlankScreen.INSTANCE)) {
            return new BarItem(0, 0, 3);
        }
        if (screen.equals(HiddenScreen.INSTANCE)) {
            return new BarItem(0, 0, 3);
        }
        if (screen.equals(WhitelistScreen.INSTANCE)) {
            // Screens with a title but no icon use 6.
            return new BarItem(R.string.bar_title_whitelist, 0, 6);
        }
        if (screen.equals(AddToWhitelistScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_add_to_whitelist, 0, 6);
        }
        if (screen.equals(TryPremiumScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_try_premium, 0, 6);
        }
        if (screen.equals(FeedbackScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_feedback, 0, 6);
        }
        if (screen.equals(AboutScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_about, 0, 6);
        }
        if (screen.equals(SettingsScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_settings, 0, 6);
        }
        if (screen.equals(ContributionsScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_contributions, 0, 6);
        }
        if (screen.equals(LibrariesScreen.INSTANCE)) {
            return new BarItem(R.string.bar_title_libraries, 0, 6);
        }
        if (screen.equals(PopupScreen.INSTANCE)) {
            return new BarItem(0, 0, 3);
        }
        if (screen instanceof DetailedHistoryScreen) {
            return new BarItem(0, 0, 3);
        }
        if (screen instanceof UpgradeScreen) {
            return new BarItem(R.string.bar_title_upgrade, 0, 6);
        }
        if (screen instanceof PermissionScreen) {
            return new BarItem(R.string.bar_title_permission, R.drawable.ic_permission_allow, 4);
        }
        if (screen instanceof DetailScreen) {
            // DetailScreen alone uses 7, with no title and no icon.
            return new BarItem(0, 0, 7);
        }
        if (screen instanceof RunningAppsScreen) {
            return new BarItem(R.string.bar_title_running_apps, 0, 6);
        }
        if (screen instanceof AnalyzeScreen) {
            return new BarItem(R.string.bar_title_analyze, R.drawable.ic_chart, 4);
        }
        // Reached only for a Screen that matches none of the checks above.
        Failures.noWhenBranchMatched();
        return null;
    }
}
