/*
 * Builds sample data and composes MenuView with it. The data is two SettingsGroups, each holding
 * the same two SettingsItems, made from the same pair of string resource ids with separate no-op
 * actions. Along with the groups it passes a fixed user name, the REGISTERED user type, an empty
 * set, DefaultStateFactory and ConfigurableLambda callbacks, and a no-op overlay executor. All of
 * this is rebuilt on every composition that is not skipped, because none of it is remembered.
 */
package app.settings2;

import androidx.compose.runtime.Composer;

import app.ui.compose2.ConfigurableLambda;
import app.ui.compose2.DefaultStateFactory;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem;
import com.lorneza.sdk.auth.domain.model.account.UserType;
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutorNoOp;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

import util.CollectionsUtil;

public final class SettingsMenuPreview implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        if ((intValue & 0xB) != 0x2 || !composer.getSkipping()) {

            // Each item gets its own no-op action class (A to D), although the string resource ids
            // repeat across the two groups.
            final SettingsItem settingsItem = new SettingsItem(2131951950, null, 0, false, false, false, new NoOpSuspendActionA(1, null), 62, null);
            final SettingsItem[] elements = {settingsItem, new SettingsItem(2131951909, null, 0, false, false, false, new NoOpSuspendActionB(1, null), 62, null)};
            final PersistentList persistentListOf = ExtensionsKt.persistentListOf(elements);
            // The group is built with a null first argument, and its items are placed in an
            // immutable PersistentList.
            final SettingsGroup firstGroup = new SettingsGroup(null, persistentListOf, 1, null);
            final SettingsItem settingsItem2 = new SettingsItem(2131951950, null, 0, false, false, false, new NoOpSuspendActionC(1, null), 62, null);
            final SettingsItem[] elements2 = {settingsItem2, new SettingsItem(2131951909, null, 0, false, false, false, new NoOpSuspendActionD(1, null), 62, null)};
            final PersistentList persistentListOf2 = ExtensionsKt.persistentListOf(elements2);
            // Both groups are combined into one immutable list, which is the second MenuView
            // argument.
            final SettingsGroup[] groups = {firstGroup, new SettingsGroup(null, persistentListOf2, 1, null)};
            final PersistentList groupList = ExtensionsKt.persistentListOf(groups);
            final UserType userType = UserType.REGISTERED;
            // An empty set is passed as MenuView's sixth argument, next to the boolean true.
            final Set emptySet = CollectionsUtil.emptySet();
            // A fresh no-op executor is used, so overlay requests from the menu do nothing.
            final OverlayExecutorNoOp overlayExecutor = new OverlayExecutorNoOp();

            // The last-but-one argument shifts the executor's $stable flag left by 27 bits and ORs
            // it with fixed bits. The final 1 matches the null passed in the first slot.
            MenuViewKt.MenuView(null, groupList, "Alex", userType, true, emptySet,
                    new DefaultStateFactory(20), new DefaultStateFactory(21), new ConfigurableLambda(9),
                    overlayExecutor, composer, OverlayExecutorNoOp.$stable << 27 | 0x6DB6D80, 1);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final static SettingsMenuPreview instance;

    static {
        instance = new SettingsMenuPreview();
    }

    public SettingsMenuPreview() {
    }
}
