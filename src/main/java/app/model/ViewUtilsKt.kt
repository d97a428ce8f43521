// Some helpers below work directly with internal coroutine and stdlib types.
@file:JvmName("ViewUtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.model

import actions.Action

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceGroup

import com.amulyakhare.textdrawable.TextDrawable
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.otaliastudios.transcoder.common.TrackType

import de.miritra.mapp.core.LocalFileUtils
import de.miritra.mapp.network.ApiException
import de.miritra.mapp.network.ConnectionException
import de.miritra.mapp.network.ValidationFailedException
import de.miritra.staffice.R
import de.miritra.utils.files.InsufficientStoragePermissionException

import format.NameFormatter

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.defaultAreEquivalent
import kotlinx.coroutines.flow.defaultKeySelector
import kotlinx.coroutines.internal.CLOSED
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.unboxState

import messages.Sender

import okio.Buffer

import state.ViewState

import timber.log.Timber

fun Fragment.showSnackbar(message: CharSequence) {
    // Shows a short snackbar anchored to the fragment's view; while the view is null, before
    // onCreateView or after onDestroyView, nothing is shown.
    view?.let {
        Snackbar.make(
            it,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}

fun Fragment.showSnackbarFromResource(@StringRes messagedRes: Int) {
    // Same as showSnackbar, but loads the text from a string resource through the view's
    // resources, so a missing view also skips the resource lookup.
    view?.let {
        Snackbar.make(
            it,
            it.resources.getText(messagedRes),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}

fun Fragment.showApiError(exception: ApiException) {
    // Only validation and connection failures produce a message; any other ApiException subtype is
    // silently ignored.
    when (exception) {
        is ValidationFailedException ->
            showSnackbarFromResource(R.string.error_invalid)
        is ConnectionException ->
            showSnackbarFromResource(R.string.error_connection)
        else -> return
    }
}

fun Fragment.toggleKeyboard() {
    // Requires an attached fragment: requireContext throws otherwise, and the not-null assertion
    // throws if the input method service is unavailable.
    val imm = this.requireContext().getSystemService<InputMethodManager>()!!
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Fragment.hideKeyboard() {
    val imm = this.requireContext().getSystemService<InputMethodManager>()!!
    imm.hideSoftInputFromWindow(this.requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Fragment.showStorageError(
    ex: Throwable,
    storagePermissionLauncher: ActivityResultLauncher<String>
) {
    // Maps each storage failure to a message; a missing storage permission instead starts the
    // permission flow with the given launcher, and any other throwable is only logged.
    when (ex) {
        is LocalFileUtils.FileReadException, is LocalFileUtils.StorageException ->
            showSnackbarFromResource(R.string.error_storage)
        is LocalFileUtils.FileTypeNotSupportedException ->
            showSnackbarFromResource(R.string.error_invalid_file_type)
        is InsufficientStoragePermissionException ->
            requestPermissionWithRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                storagePermissionLauncher,
                R.string.storage_permission_rationale
            )
        is LocalFileUtils.FileSizeTooBigException ->
            showSnackbarFromResource(R.string.max_size_upload_file)
        else -> Timber.e(ex)
    }
}

fun Fragment.openFile(@Nullable file: File?, mimeType: String, @Nullable fileUri: Uri?) {
    val openIntent = Intent(Intent.ACTION_VIEW)
    // Both URIs may be given; the file's content URI is set second, so it replaces fileUri, and
    // with neither the intent carries no data.
    fileUri?.let { openIntent.setDataAndType(fileUri, mimeType) }
    file?.let { openIntent.setDataAndType(file.getFileUri(requireContext()), mimeType) }
    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    val resolveInfo =
        openIntent.resolveActivity(requireContext().packageManager)
    // When no installed activity can handle the intent, the fallback opens a store listing chosen
    // by MIME type: one fixed app id for PDF, another for the listed Word, Excel and PowerPoint
    // types; any other type ends with nothing shown.
    if (resolveInfo != null) {
        startActivity(openIntent)
    } else {
        var i: Intent
        when (mimeType) {
            "application/pdf" -> {
                i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.adobe.reader")
                )
                startActivity(i)
            }
            "application/msword", "application/vnd.ms-excel", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.microsoft.office.officehubrow")
                )
                startActivity(i)
            }
        }
    }
}

fun PreferenceGroup.onPreferenceClick(key: String, onClick: (Preference) -> Unit) {
    // Returning true tells the preference framework the click is handled; requirePreference throws
    // if the key is not found.
    requirePreference<Preference>(key).onPreferenceClickListener =
        Preference.OnPreferenceClickListener {
            onClick(it)
            true
        }
}

/**
 * Runs the block in the current thread and resumes [completion] directly with its result,
 * unless the block suspends.
 */
fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    // The suspend lambda is invoked as a plain two-argument function taking the receiver and
    // completion, which runs its body on the calling thread up to the first suspension point; an
    // exception thrown before that point reaches completion as a failure instead of propagating.
    val value = try {
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the coroutine resumes completion itself later, so resuming here as
    // well would resume it twice.
    if (value === COROUTINE_SUSPENDED) {
        return
    }
    completion.resumeWith(Result.success(value as T))
}

fun Drawable?.withTint(tint: ColorStateList): Drawable? {
    if (this == null) {
        return null
    }
    // The tint goes on the compat wrapper, which may be a different object from the original, so
    // callers must use the returned drawable.
    val wrapped = DrawableCompat.wrap(this)
    wrapped.setTintList(tint)
    return wrapped
}

/**
 * Builds a round drawable showing the text in upper case on the background color resolved from
 * colorRes.
 */
fun createLetterDrawable(text: String?, context: Context, @ColorRes colorRes: Int): Drawable =
    TextDrawable.builder()
        .beginConfig()
        .toUpperCase()
        .endConfig()
        .buildRound(text, ContextCompat.getColor(context, colorRes))

fun List<Action>.toViewState(): ViewState {
    // Folds the actions in order so later ones win: [Enable, SetText("a"), Disable] gives enabled
    // false and text "a"; an empty list gives disabled, flag false and null text, and other action
    // types are skipped.
    var text: String? = null
    var enabled = false
    var flag = false
    for (action in this) {
        when (action) {
            is Action.Enable -> enabled = true
            is Action.Disable -> enabled = false
            is Action.SetFlag -> flag = action.value
            is Action.SetText -> text = action.text
            else -> {}
        }
    }
    return ViewState(enabled, flag, text)
}

fun File.writeText(text: String, charset: Charset = Charsets.UTF_8) {
    val bytes = text.toByteArray(charset)
    // FileOutputStream truncates an existing file, and use closes the stream even when write
    // throws.
    FileOutputStream(this).use { it.write(bytes) }
}

fun Fragment.requestPermissionWithRationale(
    permission: String,
    requestPermissionLauncher: ActivityResultLauncher<String>,
    @StringRes rationale: Int
) {
    val activity = requireActivity()
    // Before API 23 there is no runtime rationale, so the request launches directly; otherwise the
    // dialog launches it only from the OK button, and dismissing the dialog requests nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission)) {
        AlertDialog.Builder(requireContext())
            .setMessage(rationale)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                requestPermissionLauncher.launch(permission)
            }
            .create()
            .show()
    } else {
        requestPermissionLauncher.launch(permission)
    }
}

// The coroutine library keeps its default selector and equality private to its own file.
private val flowKeySelector: (Any?) -> Any? = { it }
private val flowAreEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }

fun <T> Flow<T>.distinctUntilChanged(): Flow<T> {
    // The same lambda instances are used on every call, so the identity check below recognises a
    // flow already made distinct by this function and returns it unchanged instead of wrapping it
    // again.
    val keySelector = flowKeySelector
    val areEquivalent = flowAreEquivalent
    if (this is DistinctFlowImpl<*> && this.keySelector === keySelector && this.areEquivalent === areEquivalent) {
        return this
    }
    return DistinctFlowImpl(this, keySelector, areEquivalent)
}

/**
 * applyDimension's float result is truncated: 3dp at density 1.5 is 4.5, giving 4.
 */
fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

fun emptyDisposable(): Disposable = Disposables.empty()

fun Fragment.createChooser(intents: List<Intent>, @StringRes title: Int): Intent? {
    // Null when there is nothing to choose from.
    if (intents.isEmpty()) {
        return null
    }
    val first = intents.first()
    // The first intent is the chooser's main target; the rest, minus the first occurrence of that
    // intent, are offered as extra initial choices.
    val chooser = Intent.createChooser(first, getString(title))
    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (intents - first).toTypedArray<Parcelable>())
    return chooser
}

/**
 * The authority is the app package name plus ".fileprovider" and must match a FileProvider
 * declared in the manifest, otherwise getUriForFile throws.
 */
fun File.getFileUri(context: Context): Uri =
    FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".fileprovider",
        this
    )

/**
 * Passes the name parts in first, middle, last order.
 */
fun NameFormatter.formatSender(sender: Sender): String =
    format(sender.firstName, sender.middleName, sender.lastName)

/** Checks whether the first characters of the buffer look like human readable UTF-8 text. */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // At most the first 64 bytes are copied and at most 16 code points of them checked, so the
        // buffer itself is not consumed and large bodies cost no more than small ones.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Control characters other than whitespace such as tab or newline mark the data as
            // binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

/** Smallest power of two that is not less than [value]. */
fun nextPowerOfTwo(value: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))

fun Any?.throwOnFailure() {
    // Result.Failure is the internal boxed form of a failed Result, so this rethrows the stored
    // exception for such values and does nothing for any other value.
    if (this is Result.Failure) {
        throw exception
    }
}

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal; otherwise null sorts before any
    // value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 8192): Long {
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    var bytesCopied = 0L
    // Reads until read returns -1 at end of stream and returns the total number of bytes written;
    // out is neither flushed nor closed.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Builds the same internal failure object that throwOnFailure checks for.
 */
fun createFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * Adds 0.5 before truncating to round to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5, where
 * dpToPx gives 4.
 */
fun dpToPxRounded(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The legacy mode separates block elements with blank lines; trim drops leading and trailing
 * whitespace from the result.
 */
fun String.parseHtml(): CharSequence =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

fun Intent?.getUris(): List<Uri>? {
    // Items in clipData take precedence, so for a multi-selection result data is ignored; data is
    // used only when clipData is absent, and a null intent or one with neither gives null.
    val clipUris = this?.clipData?.let { clipData ->
        (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
    }
    return clipUris ?: this?.data?.let { listOf(it) }
}


fun Context.resolveThemeResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // With resolveRefs true a reference attribute is followed to its final value; if the theme
    // does not define the attribute the TypedValue keeps its defaults, so resourceId is 0.
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

fun Context.resolveThemeData(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // data holds the raw resolved value, such as a color int, rather than a resource id.
    return value.data
}

/**
 * Throws IllegalArgumentException naming the MIME type when trackTypeOrNull is null.
 */
val MediaFormat.trackType: TrackType
    get() = requireNotNull(trackTypeOrNull) {
        "Unexpected mime type: " + getString(MediaFormat.KEY_MIME)
    }

val MediaFormat.trackTypeOrNull: TrackType?
    get() = when {
        // KEY_MIME is asserted non-null, so a format without a MIME type throws instead of
        // returning null; types other than audio/ and video/ give null.
        getString(MediaFormat.KEY_MIME)!!.startsWith("audio/") -> TrackType.AUDIO
        getString(MediaFormat.KEY_MIME)!!.startsWith("video/") -> TrackType.VIDEO
        else -> null
    }

fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

fun Boolean?.orFalse(): Boolean = this ?: false

/** Applies the app font and hides the error as soon as the user edits the text. */
fun TextInputLayout.setupErrorClearing() {
    typeface = ResourcesCompat.getFont(context, R.font.font)
    // Every call adds another watcher, and any edit turns error display off entirely until
    // errorEnabled is set again.
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            isErrorEnabled = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

@Throws(IOException::class)
fun InputStream.toByteArray(): ByteArray {
    // Starts with at least 8192 bytes, or the available() estimate if larger.
    val buffer = ByteArrayOutputStream(maxOf(8192, available()))
    // Resolves to the copyTo extension above, which as a same-package declaration takes precedence
    // over the stdlib one.
    copyTo(buffer)
    return buffer.toByteArray()
}

/**
 * Throws NullPointerException when no preference has this key.
 */
fun <T : Preference> PreferenceGroup.requirePreference(key: String): T =
    findPreference<T>(key)!!
