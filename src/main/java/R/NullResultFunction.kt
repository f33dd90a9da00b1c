package R

// Zero-argument function that always returns null.
class NullResultFunction : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    /**
     * Shared instance, exposed to Java callers as a static field without a getter.
     */
    companion object {
        @JvmField
        val INSTANCE = NullResultFunction()
    }
}
