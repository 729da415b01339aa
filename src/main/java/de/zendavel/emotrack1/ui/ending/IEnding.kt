package de.zendavel.emotrack1.ui.ending

/**
 * Groups the ending scene's contracts; only the view side is defined.
 */
interface IEnding {

    /**
     * Ending view interface
     */
    interface View {

        /**
         * Called when the new survey is requested by the user
         */
        fun onNewSurveyClick()
    }
}
