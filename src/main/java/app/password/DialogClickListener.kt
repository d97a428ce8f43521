/*
 * Serves as one DialogInterface.OnClickListener for twelve different dialogs. Each constructor
 * records a kind from 0 to 11 and stores its target and argument untyped. onClick switches on that
 * kind and casts both back to the types that constructor accepted. Kinds 7 and 9 take the UUID as
 * target and the fragment as argument, the reverse of the other kinds.
 */
package app.password

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import app.model.hideKeyboard
import app.model.showSnackbar
import de.miritra.mapp.sops.SopDocumentListFragment
import de.miritra.mapp.sops.SopDocumentSearchFragment
import app.survey.SurveyWithQuestions
import de.miritra.mapp.databinding.DialogTimeTrackPauseBinding
import de.miritra.mapp.auth.AuthActivity
import de.miritra.mapp.auth.ForgotPasswordFragment
import de.miritra.mapp.auth.RegisterFragment
import de.miritra.mapp.boards.PersonalPostsListFragment
import de.miritra.mapp.chat.available.AvailableChatRoomListFragment
import de.miritra.mapp.chat.available.AvailableChatRoomSearchFragment
import de.miritra.mapp.chat.available.AvailableRoom
import de.miritra.mapp.news.NewsDetailFragment
import de.miritra.mapp.settings.AppSettingsFragment
import de.miritra.mapp.survey.QuestionAnswer
import de.miritra.mapp.survey.SurveyAnswers
import de.miritra.mapp.timetrack.TimeStatus
import de.miritra.mapp.timetrack.TimeTrackFragment
import de.miritra.staffice.R
import kotlin.jvm.internal.Ref
import timetrack.TrackedTime
import java.util.Calendar
import java.util.UUID

class DialogClickListener : DialogInterface.OnClickListener {
    /**
     * Fixed by the constructor that was used and must match the branch in onClick that casts for
     * it. A kind with no branch does nothing.
     */
    val kind: Int
    /**
     * Declared as Any? because one field serves every dialog. It is nullable for the UUID? targets
     * of kinds 7 and 9.
     */
    val target: Any?
    val argument: Any?

    constructor(target: ForgotPasswordFragment, argument: String?) : super() {
        kind = 0
        this.target = target
        this.argument = argument
    }

    constructor(target: RegisterFragment, argument: String?) : super() {
        kind = 1
        this.target = target
        this.argument = argument
    }

    constructor(target: PersonalPostsListFragment, argument: UUID) : super() {
        kind = 2
        this.target = target
        this.argument = argument
    }

    constructor(target: AvailableChatRoomListFragment, argument: AvailableRoom) : super() {
        kind = 3
        this.target = target
        this.argument = argument
    }

    constructor(target: AvailableChatRoomSearchFragment, argument: AvailableRoom) : super() {
        kind = 4
        this.target = target
        this.argument = argument
    }

    constructor(target: ActivityResultLauncher<String>, argument: String?) : super() {
        kind = 5
        this.target = target
        this.argument = argument
    }

    constructor(target: NewsDetailFragment, argument: SurveyWithQuestions) : super() {
        kind = 6
        this.target = target
        this.argument = argument
    }

    constructor(target: UUID?, argument: NewsDetailFragment) : super() {
        kind = 7
        this.target = target
        this.argument = argument
    }

    constructor(target: AppSettingsFragment, argument: Ref.IntRef) : super() {
        kind = 8
        this.target = target
        this.argument = argument
    }

    constructor(target: UUID?, argument: SopDocumentListFragment) : super() {
        kind = 9
        this.target = target
        this.argument = argument
    }

    constructor(target: SopDocumentSearchFragment, argument: UUID) : super() {
        kind = 10
        this.target = target
        this.argument = argument
    }

    constructor(target: DialogTimeTrackPauseBinding, argument: TimeTrackFragment) : super() {
        kind = 11
        this.target = target
        this.argument = argument
    }

    /**
     * id is the button or item index that DialogInterface reports. Only kind 8 reads it.
     */
    override fun onClick(dialog: DialogInterface, id: Int) {
        when (kind) {
            0 -> {
                val fragment = target as ForgotPasswordFragment
                val email = argument as String
                val intent = Intent(
                    fragment.activity,
                    AuthActivity::class.java
                )
                val bundle = Bundle()
                // AuthActivity receives the e-mail and showLoginError set to false as extras.
                bundle.putString("email", email)
                bundle.putBoolean("showLoginError", false)
                intent.putExtras(bundle)

                // Finish the current activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
                // The current activity is finished after the launch, leaving AuthActivity as the
                // root of the new task.
                fragment.requireActivity().finish()
            }
            // Same restart into AuthActivity as kind 0, launched from the registration screen.
            1 -> {
                val fragment = target as RegisterFragment
                val email = argument as String
                val intent = Intent(
                    fragment.activity,
                    AuthActivity::class.java
                )
                val bundle = Bundle()
                bundle.putString("email", email)
                bundle.putBoolean("showLoginError", false)
                intent.putExtras(bundle)

                // Finish the current activity
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }
            2 -> {
                val fragment = target as PersonalPostsListFragment
                val uuid = argument as UUID
                // The dialog is closed before the view model deletes the post with this id.
                dialog.dismiss()
                fragment.viewModel.deletePost(uuid)
            }
            3 -> {
                val fragment = target as AvailableChatRoomListFragment
                val availableRoom = argument as AvailableRoom
                dialog.dismiss()
                fragment.viewModel.openRoom(availableRoom)
            }
            4 -> {
                val fragment = target as AvailableChatRoomSearchFragment
                val availableRoom = argument as AvailableRoom
                dialog.dismiss()
                // The search screen also hides the keyboard before opening the room.
                fragment.hideKeyboard()
                fragment.viewModel.openRoom(availableRoom)
            }
            5 -> {
                val launcher = target as ActivityResultLauncher<String>
                val permission = argument as String
                dialog.dismiss()
                // Passes the permission string to the launcher with no launch options.
                launcher.launch(permission, null)
            }
            6 -> {
                val fragment = target as NewsDetailFragment
                val sur = argument as SurveyWithQuestions
                dialog.dismiss()
                // Answers are collected in the order of surveyScaleGroups.
                val list: MutableList<QuestionAnswer> = ArrayList()
                var allQuestionAnswered = true
                for (radioGroup in fragment.surveyScaleGroups) {
                    // A value of -1 means no button in the group is checked. The loop stops at the
                    // first unanswered group, nothing is sent, and a snackbar asks for the missing
                    // answer.
                    if (radioGroup.checkedRadioButtonId == -1) {
                        allQuestionAnswered = false
                        break
                    }
                    // Each group's tag must hold the question's UUID text, because UUID.fromString
                    // throws on any other value.
                    val id = UUID.fromString(radioGroup.tag.toString())
                    // The checked button's view id is sent as the answer id.
                    val checkedAnswerId = radioGroup.checkedRadioButtonId
                    list.add(QuestionAnswer(id, checkedAnswerId))
                }
                if (allQuestionAnswered) {
                    // Reached only when every group is checked. For example, three answered groups
                    // produce one SurveyAnswers holding three QuestionAnswer entries.
                    val answers2 = SurveyAnswers(sur.id, list)
                    fragment.viewModel.sendSurveyAnswers(answers2)
                } else {
                    val message2 = fragment.getString(R.string.survey_missing_answer)
                    fragment.showSnackbar(message2)
                }
            }
            7 -> {
                val uuid2 = target as UUID?
                val f2 = argument as NewsDetailFragment
                // With a null id the click does nothing.
                if (uuid2 != null) {
                    f2.viewModel.confirmDocumentDownload(uuid2)
                }
            }
            8 -> {
                val ref3 = argument as Ref.IntRef
                val dp3 = target as AppSettingsFragment
                // The list index selects the mode: 0 follows the system, 1 is dark, 2 is light.
                // Each choice updates the preference summary, saves "default", "dark" or "light",
                // and applies the night mode. Any other index changes nothing but still dismisses
                // the dialog.
                if (id == 0) {
                    dp3.darkmodePreference.summary =
                        dp3.getString(R.string.design) + " " + dp3.getString(R.string.darkmode_system_settings)
                    dp3.viewModel.setDarkMode("default")
                    AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    )
                    // The IntRef is shared with the code that built the dialog, so it sees the
                    // chosen index afterwards.
                    ref3.element = 0
                } else if (id == 1) {
                    dp3.darkmodePreference.summary =
                        dp3.getString(R.string.design) + " " + dp3.getString(R.string.darkmode_dark)
                    dp3.viewModel.setDarkMode("dark")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    ref3.element = 1
                } else if (id == 2) {
                    dp3.darkmodePreference.summary =
                        dp3.getString(R.string.design) + " " + dp3.getString(R.string.darkmode_light)
                    dp3.viewModel.setDarkMode("light")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    ref3.element = 2
                }
                dialog.dismiss()
            }
            9 -> {
                val uuid4 = target as UUID?
                val f4 = argument as SopDocumentListFragment
                // A null id means the user confirmed downloading all documents.
                if (uuid4 != null) {
                    f4.viewModel.confirmDocumentDownload(uuid4)
                } else {
                    f4.viewModel.confirmDownloadAll()
                }
            }
            10 -> {
                val f5 = target as SopDocumentSearchFragment
                val uuid5 = argument as UUID
                f5.viewModel.confirmDocumentDownload(uuid5)
            }
            11 -> {
                var duration = 0
                val radioGroup2 = target as DialogTimeTrackPauseBinding
                val fragment2 = argument as TimeTrackFragment
                // If none of the four options is checked, duration stays 0 and the pause is still
                // recorded.
                when (radioGroup2.pauseOptions.checkedRadioButtonId) {
                    R.id.option15 -> duration = 15
                    R.id.option30 -> duration = 30
                    R.id.option45 -> duration = 45
                    R.id.option60 -> duration = 60
                }
                // A new pause entry gets a random id and the current time.
                val tt = TrackedTime(
                    UUID.randomUUID(),
                    TimeStatus.PAUSE, Calendar.getInstance().time
                )
                fragment2.viewModel.addTimeTrack(tt, duration)
                dialog.dismiss()
            }
        }
    }
}
