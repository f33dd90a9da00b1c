/*
 * Builds a one-group, two-item settings state and hands it to SettingsViewContent, or skips when
 * the changed flags and composer allow it. Each item carries its own action object. The group is
 * wrapped in persistent lists and turned into a UI state by toUiState. The callbacks use the fixed
 * numbers 7, 8, 5 and 9, which keeps them apart from the dark preview's set.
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

public final class SettingsViewPreviewLambda implements Function2<Composer, Integer, Unit> {
    public static final SettingsViewPreviewLambda INSTANCE = new SettingsViewPreviewLambda();

    public SettingsViewPreviewLambda() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null Integer fails here with NullPointerException, before the skip check runs.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Both action objects take (1, null). The items differ only in their first int and in
            // which action they hold.
            SettingsPreviewFirstItemAction firstItemAction = new SettingsPreviewFirstItemAction(1, null);
            SettingsItem item = new SettingsItem(2131951950, null, 0, false, false, false, firstItemAction, 62, null);
            SettingsGroup[] groups = new SettingsGroup[1];
            SettingsItem[] items = new SettingsItem[2];
            items[0] = item;
            SettingsPreviewSecondItemAction secondItemAction = new SettingsPreviewSecondItemAction(1, null);
            items[1] = new SettingsItem(2131951909, null, 0, false, false, false, secondItemAction, 62, null);
            PersistentList list = ExtensionsKt.persistentListOf(items);
            groups[0] = new SettingsGroup(null, list, 1, null);
            PersistentList groupList = ExtensionsKt.persistentListOf(groups);
            // The group list is the only real input. The other arguments are nulls, falses and the
            // trailing (254, null), and toUiState produces the state the view consumes.
            SettingsViewUiState state = new SettingsViewModelState(groupList, null, false, null, null, false, null, null,
                    254, null).toUiState();
            Set set = CollectionsUtil.emptySet();
            OverlayExecutorNoOp overlayExecutor = new OverlayExecutorNoOp();
            // Evaluates to 0xdb0d80 | ($stable << 12), the same value as the dark preview. An
            // empty set and a no-op overlay executor mean the content has no outside state to
            // read.
            SettingsViewKt.SettingsViewContent(null, state, new PreviewCallback(7), new PreviewCallback(8), overlayExecutor, set,
                    new PreviewSelectionCallback(5), new PreviewCallback(9), composer,
                    0xdb0d80 | OverlayExecutorNoOp.$stable << 12, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
