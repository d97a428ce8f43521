/*
 * Builds an ItemSurveyResultTitleBinding by hand. The title layout is inflated without attaching
 * and added to the parent only when asked. Its single surveyTitle text view is then looked up, and
 * a NullPointerException naming the ID is thrown if it is absent.
 */
package de.miritra.mapp.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemSurveyResultTitleBinding
import de.miritra.staffice.R

/** Inflates the survey title item and binds its views. */
object SurveyResultTitleInflater : Function3<@kotlin.jvm.JvmSuppressWildcards LayoutInflater, @kotlin.jvm.JvmSuppressWildcards ViewGroup?, @kotlin.jvm.JvmSuppressWildcards Boolean, @kotlin.jvm.JvmSuppressWildcards ItemSurveyResultTitleBinding> {

  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSurveyResultTitleBinding {
    val view = inflater.inflate(R.layout.item_survey_result_title, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true fails here, at the !!.
      parent!!.addView(view)
    }
    
    val surveyTitle = ViewBindings.findChildViewById<TextView>(view, R.id.surveyTitle)
        ?: view.resources.getResourceName(R.id.surveyTitle)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    // The root must be a ConstraintLayout, or the cast throws before the binding is built.
    return ItemSurveyResultTitleBinding(
      view as ConstraintLayout,
      
      surveyTitle
    )
  }
}
