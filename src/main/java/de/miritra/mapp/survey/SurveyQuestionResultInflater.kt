/*
 * Builds an ItemSurveyQuestionResultBinding by hand. The item layout is inflated and attached to
 * the parent only when asked. Then each of its twenty-two child views is looked up by ID and
 * passed to the binding's constructor. Six answer rows each give a label, a percentage text and a
 * progress bar, followed by evaluation, choice-description, title and total-count texts. A missing
 * view fails at once with a NullPointerException naming the resource, so the layout and this code
 * must keep the same IDs.
 */
package de.miritra.mapp.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemSurveyQuestionResultBinding
import de.miritra.staffice.R

/** Inflates the survey question result item and binds its views. */
object SurveyQuestionResultInflater : Function3<@kotlin.jvm.JvmSuppressWildcards LayoutInflater, @kotlin.jvm.JvmSuppressWildcards ViewGroup?, @kotlin.jvm.JvmSuppressWildcards Boolean, @kotlin.jvm.JvmSuppressWildcards ItemSurveyQuestionResultBinding> {

  /**
   * Has the same shape as a generated binding's inflate function, so the object can be passed
   * anywhere a (LayoutInflater, ViewGroup?, Boolean) -> binding function is expected. When
   * attachToParent is true, parent must not be null, or the !! throws before any lookup runs.
   */
  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSurveyQuestionResultBinding {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and the lookups and the cast below rely on that. Passing parent still lets the root's layout
    // params be built for that parent.
    val view = inflater.inflate(R.layout.item_survey_question_result, parent, false)
    if (attachToParent) {
      // Attaching by hand after inflation keeps view as the item root in both cases.
      parent!!.addView(view)
    }
    
    // findChildViewById searches the inflated tree for the ID. On a miss, the elvis branch fetches
    // the resource name only to build the error message, then throws.
    val answer1 = ViewBindings.findChildViewById<TextView>(view, R.id.answer1)
        ?: view.resources.getResourceName(R.id.answer1)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer1ResultPercent = ViewBindings.findChildViewById<TextView>(view, R.id.answer1ResultPercent)
        ?: view.resources.getResourceName(R.id.answer1ResultPercent)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer1ResultProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.answer1ResultProgress)
        ?: view.resources.getResourceName(R.id.answer1ResultProgress)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    // Answers 2 to 6 repeat the same three unconditional lookups, so each of the six answer slots
    // in the layout must hold a label, a percent text and a progress bar, whatever number of
    // answers a question has.
    val answer2 = ViewBindings.findChildViewById<TextView>(view, R.id.answer2)
        ?: view.resources.getResourceName(R.id.answer2)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer2ResultPercent = ViewBindings.findChildViewById<TextView>(view, R.id.answer2ResultPercent)
        ?: view.resources.getResourceName(R.id.answer2ResultPercent)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer2ResultProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.answer2ResultProgress)
        ?: view.resources.getResourceName(R.id.answer2ResultProgress)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer3 = ViewBindings.findChildViewById<TextView>(view, R.id.answer3)
        ?: view.resources.getResourceName(R.id.answer3)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer3ResultPercent = ViewBindings.findChildViewById<TextView>(view, R.id.answer3ResultPercent)
        ?: view.resources.getResourceName(R.id.answer3ResultPercent)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer3ResultProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.answer3ResultProgress)
        ?: view.resources.getResourceName(R.id.answer3ResultProgress)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer4 = ViewBindings.findChildViewById<TextView>(view, R.id.answer4)
        ?: view.resources.getResourceName(R.id.answer4)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer4ResultPercent = ViewBindings.findChildViewById<TextView>(view, R.id.answer4ResultPercent)
        ?: view.resources.getResourceName(R.id.answer4ResultPercent)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer4ResultProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.answer4ResultProgress)
        ?: view.resources.getResourceName(R.id.answer4ResultProgress)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer5 = ViewBindings.findChildViewById<TextView>(view, R.id.answer5)
        ?: view.resources.getResourceName(R.id.answer5)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer5ResultPercent = ViewBindings.findChildViewById<TextView>(view, R.id.answer5ResultPercent)
        ?: view.resources.getResourceName(R.id.answer5ResultPercent)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer5ResultProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.answer5ResultProgress)
        ?: view.resources.getResourceName(R.id.answer5ResultProgress)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer6 = ViewBindings.findChildViewById<TextView>(view, R.id.answer6)
        ?: view.resources.getResourceName(R.id.answer6)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer6ResultPercent = ViewBindings.findChildViewById<TextView>(view, R.id.answer6ResultPercent)
        ?: view.resources.getResourceName(R.id.answer6ResultPercent)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val answer6ResultProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.answer6ResultProgress)
        ?: view.resources.getResourceName(R.id.answer6ResultProgress)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    // The four question-level views are required in the same way as the answer rows, and they are
    // looked up in the order the constructor takes them.
    val evaluation = ViewBindings.findChildViewById<TextView>(view, R.id.evaluation)
        ?: view.resources.getResourceName(R.id.evaluation)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val questionChoiceDescription = ViewBindings.findChildViewById<TextView>(view, R.id.questionChoiceDescription)
        ?: view.resources.getResourceName(R.id.questionChoiceDescription)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val questionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.questionTitle)
        ?: view.resources.getResourceName(R.id.questionTitle)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    val totalCounts = ViewBindings.findChildViewById<TextView>(view, R.id.totalCounts)
        ?: view.resources.getResourceName(R.id.totalCounts)
            .let { throw NullPointerException("Missing required view with ID: $it") }
    
    // The cast expects the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException. Arguments are positional, so their order must follow the constructor:
    // root, then answers 1 to 6 as label, percent and progress, then evaluation, choice
    // description, title and total counts.
    return ItemSurveyQuestionResultBinding(
      view as ConstraintLayout,
      
      answer1,
      
      answer1ResultPercent,
      
      answer1ResultProgress,
      
      answer2,
      
      answer2ResultPercent,
      
      answer2ResultProgress,
      
      answer3,
      
      answer3ResultPercent,
      
      answer3ResultProgress,
      
      answer4,
      
      answer4ResultPercent,
      
      answer4ResultProgress,
      
      answer5,
      
      answer5ResultPercent,
      
      answer5ResultProgress,
      
      answer6,
      
      answer6ResultPercent,
      
      answer6ResultProgress,
      
      evaluation,
      
      questionChoiceDescription,
      
      questionTitle,
      
      totalCounts
    )
  }
}
