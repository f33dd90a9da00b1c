package app.saveable

/**
 * Factory implementacije
 */
class EmptyRegistryFactory(private val kind: Int) : () -> BaseRealm? {

    override fun invoke(): BaseRealm? {
        // Kind 0 returns a fresh BaseRealm on every call; every other kind returns null.
        if (kind == 0) {
            return BaseRealm(mutableMapOf())
        }
        return null
    }

    companion object {
        /**
         * This factory creates an empty BaseRealm
         */
        val CREATOR = EmptyRegistryFactory(0)

        /**
         * This factory returns null
         */
        val NULL_PROVIDER = EmptyRegistryFactory(1)
    }
}
