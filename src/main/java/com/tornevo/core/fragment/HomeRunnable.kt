package com.tornevo.core.fragment

/**
 * A step the new-UI home runs later on the main thread; the number tells which. 0: the home, laid
 * out while hidden, shows.
 */
class HomeRunnable(private val fragment: NewUIHomeFragment, private val step: Int) : Runnable {

    override fun run() {
        if (step == 0 && fragment.isAdded) {
            fragment.handleLayouts(false)
        }
    }
}
