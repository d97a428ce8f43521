package app.survey

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.survey.SurveyResult
import java.util.UUID

/**
 * The results of one survey; the screen is opened with the survey id as its argument.
 */
data class SurveyResultState(
    val surveyId: UUID,
    val results: Async<SurveyResult> = Uninitialized
) : MavericksState {

    /**
     * UUID.fromString throws IllegalArgumentException when the string is not a valid UUID.
     */
    constructor(surveyId: String) : this(surveyId = UUID.fromString(surveyId))
}
