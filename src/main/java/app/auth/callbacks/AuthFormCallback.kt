package app.auth.callbacks

/**
 * The empty click and form callbacks of the auth previews and the e-mail field samples; each call
 * site passes its own kind, and every kind does nothing.
 */
class AuthFormCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
