/*
 * Handles the result of a sign-in step for AuthSignViewModel, with the branch chosen by the kind
 * set at construction. Kind 0 passes the Failure and the username to handleLoginFailure. Any other
 * kind checks an AccountMapping. When that check passes, it reads the redirectTo destination from
 * the saved state and starts NavigateToPasswordCoroutine through launchOnIO, with password-route
 * arguments built from the username. A missing destination is logged as an error.
 */
package app.auth.callbacks;

import com.lorneza.sdk.auth.domain.model.account.AccountMapping;
import com.lorneza.sdk.auth.ui.navigation.AuthDestination;
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel;
import com.lorneza.sdk.core.domain.Failure;
import com.lorneza.sdk.core.shared.model.BundleWithKeys;
import com.lorneza.sdk.core.ui.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class AuthSignResultHandler implements Function1 {

    /** 0 handles a login failure, any other value handles an account mapping. */
    public final int kind;
    public final AuthSignViewModel viewModel;
    public final String username;

    public AuthSignResultHandler(final AuthSignViewModel viewModel, final String username, final int kind) {
        this.kind = kind;
        this.username = username;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object it) {
        switch (this.kind) {
            case 0:
                this.viewModel.handleLoginFailure((Failure) it, this.username, false);
                return Unit.INSTANCE;
            default:
                // When verifyAccountState returns false, nothing further happens and nothing is
                // logged.
                if (this.viewModel.verifyAccountState((AccountMapping) it, false)) {
                    NavDestination destination = (NavDestination) this.viewModel.getSavedStateHandle().get("redirectTo");
                    if (destination != null) {
                        BundleWithKeys keys = AuthDestination.AuthPassword.INSTANCE.args(this.username, destination);
                        // A null return from launchOnIO logs the same message as a missing
                        // destination.
                        if (this.viewModel.launchOnIO(new NavigateToPasswordCoroutine(this.viewModel, keys)) == null) {
                            Timber.Forest.e("[AuthSignViewModel] onValidation error redirectTo NavDestination is null");
                        }
                    } else {
                        Timber.Forest.e("[AuthSignViewModel] onValidation error redirectTo NavDestination is null");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
