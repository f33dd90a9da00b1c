/*
 * Builds a fixed settings UI state with one group of two items and renders it through
 * SettingsViewContent, unless the runtime allows skipping. The group list and state are rebuilt on
 * every call that does not skip. The callbacks are PreviewCallback and PreviewSelectionCallback
 * objects built with the fixed numbers 10, 11, 6 and 12. Those numbers and the item action classes
 * are the only differences from SettingsViewPreviewLambda.
 */
package app.settings;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewUiState;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem;
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutorNoOp;

import db.CollectionsUtil;

import previews.PreviewCallback;
import previews.PreviewSelectionCallback;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public final class SettingsViewDarkPreviewLambda implements Function2<Composer, Integer, Unit> {
    public static final SettingsViewDarkPreviewLambda INSTANCE = new SettingsViewDarkPreviewLambda();

    public SettingsViewDarkPreviewLambda() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // Unboxing here makes a null flag argument throw NullPointerException before any state is
        // built.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Each item gets its own action object, both built with (1, null). The two
            // SettingsItem calls differ only in their first int and in that action.
            SettingsDarkPreviewFirstItemAction firstItemAction = new SettingsDarkPreviewFirstItemAction(1, null);
            SettingsItem item = new SettingsItem(2131951950, null, 0, false, false, false, firstItemAction, 62, null);
            SettingsGroup[] groups = new SettingsGroup[1];
            SettingsItem[] items = new SettingsItem[2];
            items[0] = item;
            SettingsDarkPreviewSecondItemAction secondItemAction = new SettingsDarkPreviewSecondItemAction(1, null);
            items[1] = new SettingsItem(2131951909, null, 0, false, false, false, secondItemAction, 62, null);
            PersistentList list = ExtensionsKt.persistentListOf(items);
            groups[0] = new SettingsGroup(null, list, 1, null);
            PersistentList groupList = ExtensionsKt.persistentListOf(groups);
            // Only the first argument carries data. The rest are nulls and falses plus the
            // trailing (254, null). toUiState turns the model state into the form
            // SettingsViewContent reads.
            SettingsViewUiState state = new SettingsViewModelState(groupList, null, false, null, null, false, null, null,
                    254, null).toUiState();
            Set set = CollectionsUtil.emptySet();
            OverlayExecutorNoOp overlayExecutor = new OverlayExecutorNoOp();
            // Shift binds tighter than OR, so the flags are ($stable << 12) | 0xdb0d80. The light
            // preview writes the operands in the other order and gets the same value. The leading
            // null and the final 1 are passed as they are.
            SettingsViewKt.SettingsViewContent(null, state, new PreviewCallback(10), new PreviewCallback(11), overlayExecutor, set,
                    new PreviewSelectionCallback(6), new PreviewCallback(12), composer,
                    OverlayExecutorNoOp.$stable << 12 | 0xdb0d80, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
