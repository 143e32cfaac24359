package com.velnoren.sensi.install

/**
 * Each setup call should be paired with a teardown on the same container.
 */
interface NextOrPreviousButtonModifier {
    /**
     * Function to setup the Next or Previous button callback
     */
    fun handleNextOrPreviousButtonSetup(container: NextAndPreviousButtonContainer)

    /**
     * Function to reset the Next or Previous button callback
     */
    fun handleNextOrPreviousButtonTeardown(container: NextAndPreviousButtonContainer)
}
