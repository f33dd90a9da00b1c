/*
 * Renders the access content for one user type. invoke passes the composer and the flags to
 * content, which switches on type: 0 picks the member type with the member email and phone, and
 * any other value picks the paid type with the paid-fan email and phone. Both cases get the same
 * click callbacks and check for skipping before drawing.
 */
package preview.auth;

import androidx.compose.runtime.Composer;

import com.lorneza.sdk.auth.domain.model.account.UserType;
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthHelpInfo;
import com.lorneza.sdk.auth.ui.view.component.AuthAccessViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Access content for members (type 0) or paid fans (any other type).
 */
public final class AuthAccessContentPreview implements Function2 {
    /**
     * Selector read by content: 0 means member, and every other value, negatives included, means
     * paid.
     */
    public final int type;
    /**
     * May be null, in which case both contact values passed to the view are null.
     */
    public final AuthHelpInfo helpInfo;
    public final Function1 onClickEmail;
    public final Function1 onClickPhone;

    /**
     * The type comes last here even though it is the first field, so callers must pass it in the
     * fourth position.
     */
    public AuthAccessContentPreview(AuthHelpInfo helpInfo, Function1 onClickEmail, Function1 onClickPhone, int type) {
        this.type = type;
        this.helpInfo = helpInfo;
        this.onClickEmail = onClickEmail;
        this.onClickPhone = onClickPhone;
    }

    public final void content(Composer composer, int changed) {
        AuthHelpInfo helpInfo = this.helpInfo;
        switch (this.type) {
            case 0:
                // With changed 2 the masked value is 2, so the group is skipped if the composer is
                // skipping. With 0 or 3 the masked value is 0 or 3, and the view is drawn.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AuthAccessViewKt.AuthAccessViewContentByType(UserType.MEMBER,
                            helpInfo != null ? helpInfo.getMembersEmail() : null,
                            helpInfo != null ? helpInfo.getMembersPhone() : null, onClickEmail, onClickPhone,
                            null, null, composer, 6, 96);
                }
                return;
            default:
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AuthAccessViewKt.AuthAccessViewContentByType(UserType.PAID,
                            helpInfo != null ? helpInfo.getPaidfansEmail() : null,
                            helpInfo != null ? helpInfo.getPaidfansPhone() : null, onClickEmail, onClickPhone,
                            null, null, composer, 6, 96);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches do the same work, and the type split happens inside content. composerArg
        // must be a Composer and changedArg a Number.
        switch (type) {
            case 0:
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
