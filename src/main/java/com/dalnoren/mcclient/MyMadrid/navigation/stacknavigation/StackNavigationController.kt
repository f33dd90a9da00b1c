package com.dalnoren.mcclient.MyMadrid.navigation.stacknavigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Keeps one stack of fragments per stack id and shows the top of the current stack in the
 * container. Fragments of stacks that are not shown are detached, so they keep their state. A
 * stack is created from its root when it is first switched to: the roots given to the builder, or
 * else the one the [RootFragmentListener] returns.
 */
class StackNavigationController private constructor(builder: Builder) {

    enum class TransactionType { PUSH, POP, REPLACE }

    interface TransactionListener {
        fun onStackTransaction(fragment: Fragment?, stackId: String)
        fun onInvalidStackTransaction(stackId: String)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    interface RootFragmentListener {
        fun getRootFragment(stackId: String): RootFragment?
    }

    class Builder internal constructor(
        internal val savedInstanceState: Bundle?,
        internal val fragmentManager: FragmentManager,
        internal val containerId: Int
    ) {
        internal val rootFragments = mutableListOf<RootFragment>()
        internal var transactionListener: TransactionListener? = null
        internal var rootFragmentListener: RootFragmentListener? = null
        internal var transactionOptions: TransactionOptions? = null

        fun rootFragment(rootFragment: RootFragment) = apply { rootFragments.add(rootFragment) }
        fun rootFragments(rootFragments: List<RootFragment>) = apply { this.rootFragments.addAll(rootFragments) }
        fun transactionListener(listener: TransactionListener) = apply { transactionListener = listener }
        fun rootFragmentListener(listener: RootFragmentListener) = apply { rootFragmentListener = listener }
        fun transactionOptions(options: TransactionOptions) = apply { transactionOptions = options }
        fun build() = StackNavigationController(this)
    }

    private val fragmentManager = builder.fragmentManager
    private val containerId = builder.containerId
    private val transactionListener = builder.transactionListener
    private val rootFragmentListener = builder.rootFragmentListener
    private val transactionOptions = builder.transactionOptions
    private val roots = builder.rootFragments.associateBy { it.stackId }
    private val stacks = LinkedHashMap<String, MutableList<Fragment>>()
    private var currentStackId: String? = null
    private var shownFragment: Fragment? = null

    init {
        // Fragments the manager restored into the container are dropped: the stacks start again
        // from their roots.
        if (builder.savedInstanceState != null) {
            val restored = fragmentManager.fragments.filter { it.id == containerId }
            if (restored.isNotEmpty()) {
                val transaction = fragmentManager.beginTransaction()
                restored.forEach { transaction.remove(it) }
                transaction.commitNowAllowingStateLoss()
            }
        }
        builder.rootFragments.firstOrNull()?.let { switchStack(it.stackId) }
    }

    fun getCurrentStackId(): String? = currentStackId

    fun getSize(): Int = stacks.size

    fun getCurrentStack(): List<Fragment>? = currentStack()

    private fun currentStack(): MutableList<Fragment>? = currentStackId?.let { stacks[it] }

    fun getCurrentFragment(): Fragment? = shownFragment

    fun isRootFragment(): Boolean = (getCurrentStack()?.size ?: 0) <= 1

    fun switchStack(stackId: String) {
        val stack = stacks[stackId] ?: (roots[stackId] ?: rootFragmentListener?.getRootFragment(stackId))
            ?.let { root -> mutableListOf(root.fragment).also { stacks[stackId] = it } }
        if (stack == null) {
            transactionListener?.onInvalidStackTransaction(stackId)
            return
        }
        currentStackId = stackId
        show(stack.last())
        transactionListener?.onStackTransaction(shownFragment, stackId)
    }

    /**
     * With pushInStack false the fragment is shown but not kept in the stack, so a pop goes back
     * to the top of the stack.
     */
    fun pushFragment(pushInStack: Boolean, fragment: Fragment) {
        val stack = currentStack() ?: return
        if (pushInStack) {
            stack.add(fragment)
        }
        show(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment() {
        val stack = currentStack() ?: return
        if (shownFragment === stack.last() && stack.size > 1) {
            stack.removeAt(stack.size - 1)
        }
        show(stack.last())
        transactionListener?.onFragmentTransaction(shownFragment, TransactionType.POP)
    }

    fun replace(fragment: Fragment) {
        val stack = currentStack() ?: return
        stack[stack.size - 1] = fragment
        show(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.REPLACE)
    }

    /**
     * Goes back to the root of the current stack.
     */
    fun clearStack() {
        val stack = currentStack() ?: return
        val transaction = fragmentManager.beginTransaction()
        while (stack.size > 1) {
            val removed = stack.removeAt(stack.size - 1)
            if ((removed.isAdded || removed.isDetached) && removed !== shownFragment) {
                transaction.remove(removed)
            }
        }
        commit(transaction)
        show(stack.first())
        transactionListener?.onFragmentTransaction(shownFragment, TransactionType.POP)
    }

    fun removeStack(stackId: String) {
        val stack = stacks.remove(stackId) ?: return
        val transaction = fragmentManager.beginTransaction()
        stack.filter { (it.isAdded || it.isDetached) && it !== shownFragment }.forEach { transaction.remove(it) }
        commit(transaction)
        if (stackId == currentStackId) {
            currentStackId = null
        }
    }

    private fun show(fragment: Fragment) {
        val previous = shownFragment
        if (previous === fragment) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        transactionOptions?.let { options ->
            transaction.setCustomAnimations(
                options.enterAnimation, options.exitAnimation,
                options.popEnterAnimation, options.popExitAnimation
            )
            options.sharedElements.forEach { transaction.addSharedElement(it.first, it.second) }
        }
        if (previous != null && previous.isAdded) {
            // A fragment no stack holds any more is removed; the others are only detached.
            if (stacks.values.any { stack -> stack.any { it === previous } }) {
                transaction.detach(previous)
            } else {
                transaction.remove(previous)
            }
        }
        if (fragment.isDetached) {
            transaction.attach(fragment)
        } else if (!fragment.isAdded) {
            transaction.add(containerId, fragment)
        }
        shownFragment = fragment
        commit(transaction)
    }

    private fun commit(transaction: FragmentTransaction) {
        if (transactionOptions?.allowStateLoss == true) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
        fragmentManager.executePendingTransactions()
    }

    companion object {
        @JvmStatic
        fun newBuilder(savedInstanceState: Bundle?, fragmentManager: FragmentManager, containerId: Int) =
            Builder(savedInstanceState, fragmentManager, containerId)
    }
}
