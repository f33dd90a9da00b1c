/*
 * Exposes LockViewModel.onUpdateButtonClick as a plain no-argument function value for passing as a
 * callback.
 */
package app.ui.screen

import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockViewModel

internal class OnUpdateButtonClickReference(private val model: LockViewModel): () -> Unit {

    override fun invoke() {
        this.model.onUpdateButtonClick()
    }
}
