package app.data.fetch

import com.lorneza.sdk.core.domain.Success

object SuccessToUnitMapper : (Success) -> Success {
    /**
     * Ignores its input and always returns the Success singleton.
     */
    override fun invoke(it: Success): Success = Success
}
