/*
 * Wraps one target object, set by the constructor that was called, and records which constructor
 * was used as an integer tag. Each method casts the target to the one type it needs, so a method
 * works only on an instance built by the matching constructor; any other target fails the cast
 * with a ClassCastException. The callback a() branches on the tag: it builds a license screen,
 * runs a request, or cancels a future. The constructor that takes a kind and a marker fills the
 * target from initTarget, which creates a fresh object for that kind. The remaining methods act
 * directly on the target: logging under a tag, power-level checks, stream copying and list
 * appends.
 */
package app.dispatch

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.widget.ScrollView
import android.widget.TextView
import app.util.android.h_2
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.i18n.phonenumbers.internal.RegexCache
import e4.q_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.jar.JarEntry
import java.util.jar.JarFile
import java.util.regex.Pattern
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import app.room.v_2
import x6.l0_2
import x6.m0_2
import x6.t_2
import app.dispatch.e_2

/**
 * Holds one target object; each call acts on it according to [kind].
 */
open class TaskDispatcher : v1.c_2, p2.a_2, d3.b_2, z4.b_2, com.google.android.gms.tasks.a_2, ob.a_2 {
    /**
     * Sets kind 21 and preallocates a list with capacity i; addAll appends to this list.
     */
    constructor(i: Int){
        this.kind = 21
        this.target = ArrayList<Any>(i);
    }

    /**
     * Builds an hd.b_2 from gd.d_2.h and the given arguments, then delegates to the hd.b_2
     * constructor, so kind ends up as 22.
     */
    constructor(position: Int, keepAliveTime: Long, timeUnit: TimeUnit) :
        this(hd.b_2(gd.d_2.h, position, keepAliveTime, timeUnit))

    /**
     * The target is the system connectivity service, so kind 19 holds a ConnectivityManager.
     */
    constructor(context: Context){
        kind = 19;
        target = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * The Resources kept here are what c() passes along when it wraps a bitmap.
     */
    constructor(resources: Resources){
        kind = 9
        target = resources
    }

    /**
     * Keeps the group's overlay, not the group itself, so remove() detaches views from the
     * overlay.
     */
    constructor(viewGroup: ViewGroup){
        kind = 2;
        target = viewGroup.getOverlay();
    }

    /**
     * With kind 11, a() fills this activity's content view with license text.
     */
    constructor(activity: OssLicensesActivity?){
        kind = 11
        target = activity
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The target comes from initTarget for the given kind, and marker is never read. The declared
     * exceptions match the reflective Handler path that initTarget takes for kind 7.
     */
    constructor(kind: Int, marker: t3.h_2?){
        this.kind = kind
        target =  initTarget(kind);
    }

    constructor(getFederationVersionTask: di.b_2) {
        kind = 25
        target = getFederationVersionTask
    }

    constructor(getOpenIdTokenTask: dj.a_2) {
        kind = 26
        target = getOpenIdTokenTask
    }

    constructor(permalinkFactory: ej.a_2) {
        kind = 27
        target = permalinkFactory
    }

    constructor(sessionParams: fe.b_2) {
        kind = 28
        target = sessionParams
    }

    constructor(pool: hd.b_2) {
        kind = 22
        target = pool
    }

    constructor(value: Boolean?) {
        kind = 20
        target = sb.a_2(value)
    }

    /**
     * This tag is the target string that log() passes to every android.util.Log call.
     */
    constructor(tag: String) {
        kind = 17
        target = tag
    }

    /**
     * a() cancels this future without interrupting it, because kind 14 falls into its default
     * branch.
     */
    constructor(future: ScheduledFuture<*>) {
        kind = 14
        target = future
    }

    constructor(value: k8.c_2) {
        kind = 24
        target = value
    }

    constructor(searchTask: lk.b_2) {
        kind = 29
        target = searchTask
    }

    /**
     * b() reads supported features from this factory, and getWebkitToCompatConverter reads the
     * converter from it.
     */
    constructor(factory: WebViewProviderFactoryBoundaryInterface) {
        kind = 5
        target = factory
    }

    constructor(converter: WebkitToCompatConverterBoundaryInterface) {
        kind = 6
        target = converter
    }

    /**
     * getUserPowerLevel and isUserAllowedToSend both read from this content.
     */
    constructor(powerLevelsContent: PowerLevelsContent) {
        kind = 23
        target = powerLevelsContent
    }

    constructor(roomRepository: v_2) {
        kind = 18
        target = roomRepository
    }

    /**
     * f() borrows its copy buffer from this object through e and hands it back through d.
     */
    constructor(arrayPool: s2.b_2) {
        kind = 8
        target = arrayPool
    }

    constructor(client: t_2) {
        kind = 12
        target = client
    }

    constructor(request: m0_2.a_2) {
        kind = 13
        target = request
    }

    /**
     * Selects the branch in a() and the object that initTarget builds; each constructor sets it.
     */
    @JvmField
    var kind: Int

    @JvmField
    var target : Any?

    override fun a(task: com.google.android.gms.tasks.b_2) {
        // Any kind other than 11 or 13 is treated as holding a ScheduledFuture.
        when(this.kind) {
            11 -> {
                var c =  (this.target as OssLicensesActivity )
                if (c.isDestroyed() || c.isFinishing()) {
                    // don't do anything if already destroyed or finishing
                    return
                }
                val defaultTitle: String = c.getPackageName()
                // The name passed on to v4.a_2.a is c.r's value when c.r.n() holds, otherwise the
                // package name.
                val packageName: String? =
                    if (c.r.n()) c.r.j() else defaultTitle
                // c.t supplies both the Resources (a) and the package name (b) used in every
                // identifier lookup below.
                c.t = v4.a_2.a(c, packageName)
                val inflater: LayoutInflater = c.getLayoutInflater()
                val resources: Resources = c.t.a
                // The layout is looked up by name in c.t's resources and package, so it resolves
                // against whatever package c.t names.
                val layout: XmlResourceParser = resources.getXml(
                    resources.getIdentifier("libraries_social_licenses_license_activity", "layout", c.t.b)
                )
                val inflated: View =
                    inflater.inflate(layout, null, false)
                c.setContentView(inflated)
                c.n =
                    c.findViewById<ScrollView>(c.t.a.getIdentifier("license_activity_scrollview", "id", c.t.b))
                c.o = c.findViewById<TextView>(c.t.a.getIdentifier("license_activity_textview", "id", c.t.b))
                if (c.q.n()) {
                    c.m = c.q.j()
                }
                // Text is loaded only when c.m is still null or empty; the offset and length come
                // from c.l.
                if (c.m == null || c.m!!.isEmpty()) {
                    val offset: Long = c.l.m
                    val length: Int = c.l.n
                    val externalLicenseFile: String = c.l.o
                    var licenseText: String? = null

                    // An empty path reads from this app's own resources. Otherwise the raw entry
                    // is read from the named archive file.
                    if (externalLicenseFile.isEmpty()) {
                        licenseText = h_2.m(c, "third_party_licenses", offset, length)
                    } else {
                        try {
                            val apkFile = JarFile(externalLicenseFile)
                            try {
                                val ze: JarEntry? = apkFile.getJarEntry("res/raw/third_party_licenses")
                                if (ze != null) {
                                    licenseText = h_2.n(
                                        apkFile.getInputStream(ze),
                                        offset, length
                                    )
                                }
                            } finally {
                                // A failure on close is swallowed, so it cannot hide the read
                                // result or an earlier exception.
                                try {
                                    apkFile.close()
                                } catch (ignored: IOException) {
                                }
                            }
                        } catch (e: IOException) {
                            throw RuntimeException("Failed to read license text.", e)
                        }
                        // Only the archive path fails hard on a missing entry. A null result from
                        // the resource path falls through to the error string below.
                        if (licenseText == null) {
                            throw RuntimeException(
                                externalLicenseFile
                                        + " does not contain res/raw/third_party_licenses"
                            )
                        }
                    }
                    c.m = licenseText
                }
                // This guarantees the TextView gets some text, even when loading produced null.
                if (c.m == null) {
                    c.m = c.getString(de.miritra.staffice.R.string.license_content_error)
                }
                c.o.text = c.m
                // A nonzero c.p posts q_2(this) to the scroll view, so it runs after the view has
                // been laid out.
                if (c.p != 0) {
                    c.n.post(q_2(this))
                }
            }
            13 -> {
                val c =  (this.target as m0_2.a_2 )
                // forces l0_2 to be initialized
                l0_2.b
                c.a()
            }
            else -> {
                val future: ScheduledFuture<*> = this.target as ScheduledFuture<*>
                future.cancel(false)
            }
        }
    }
    /**
     * Returns the feature names reported by the factory target.
     */
    override fun b(): Array<String?> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }


    /**
     * Wraps the bitmap resource as a drawable, using the Resources held by kind 9.
     */
    override fun c(resource: r2.i_2<Bitmap>, options: p2.e_2): r2.i_2<BitmapDrawable> {
        return y2.d_2.c((target as Resources), resource)
    }

    /**
     * Reads a Bundle from the task and checks registration_id, then unregistered, then error.
     * Error "RST" becomes INSTANCE_ID_RESET, and any other error text is thrown as is; for
     * example, error="TIMEOUT" throws IOException("TIMEOUT"). A bundle with none of the three keys
     * logs a warning, and a null bundle also throws SERVICE_NOT_AVAILABLE.
     */
    override fun d(task: com.google.android.gms.tasks.b_2): Any? {
        val c = (target as t_2);
        var bundle: Bundle? = task.k(IOException::class.java) as Bundle?
        if (bundle != null) {
            var token = bundle!!.getString("registration_id")
            if (token == null) {
                token = bundle!!.getString("unregistered")
                if (token == null) {
                    val err = bundle!!.getString("error")
                    if ("RST" == err) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (err != null) {
                        throw IOException(err)
                    }
                    val valueOf: String = bundle!!.toString()
                    Log.w(
                        "FirebaseMessaging",
                        "Unexpected response: " + valueOf,
                        Throwable()
                    )
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            return token
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
    /**
     * The value must be an array. An empty array leaves the list untouched. Otherwise capacity
     * grows once for the whole batch before the elements are appended.
     */
    fun addAll(value: Any?) {
        val values = value as Array<Any>;
        if (values.size > 0){
            val m  = target as ArrayList<Any?>;
            m!!.ensureCapacity(m!!.size + values.size);
            Collections.addAll(m, *values);
        }
    }
    /**
     * Copies the stream into the file through a 65536-byte borrowed buffer. It returns true only
     * when the loop reaches end of stream and the output closes without error; an IOException
     * yields false and a debug log entry. The buffer goes back to the pool in finally on both
     * paths.
     */
    override  fun f(data: Any?, file: File, options: p2.e_2): Boolean {
        val b = data  as InputStream;
        val buffer =  (target as s2.b_2 ).e(65536, ByteArray::class.java);
        var result = false
        try {
            FileOutputStream(file).use { os ->
                var buff = 0
               run {
                    // read() returns -1 at end of stream. Only buff bytes are written, because the
                    // last chunk is usually shorter than the buffer.
                    while (b.read(buffer).also { buff = it } != -1) {
                        os.write(buffer, 0, buff)
                    }
                }
                result = true
            }
        } catch (e: IOException) {
            result = false
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        }finally {
            (target as s2.b_2).d(buffer);
        }
        return result
    }
    /**
     * Returns an unmodifiable view of the live set, so later changes to the set show through. The
     * lock only covers creating the view, not later reads.
     */
    fun getItems(): Set<e_2> {
        val c = (target as Set<e_2>)
        synchronized(c) {
            return Collections.unmodifiableSet(c)
        }
    }



    /**
     * Takes the factory's converter object and passes it through sd.a_2.a as a
     * WebkitToCompatConverterBoundaryInterface.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return sd.a_2.a(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter)
    }


    /**
     * Falls back in order: the user's own entry, then usersDefault, then 0. For example, with no
     * entry and usersDefault 10, the result is 10.
     */
    fun getUserPowerLevel(userId: String): Int {
        val powerLevels: PowerLevelsContent = ((target as PowerLevelsContent))
        var currentPowerLevelUser = powerLevels.users?.get(userId)

        if (currentPowerLevelUser == null) {
            currentPowerLevelUser = powerLevels.usersDefault
        }

        if (currentPowerLevelUser == null) {
            currentPowerLevelUser = 0
        }

        return currentPowerLevelUser
    }
    /**
     * Send an info message to the log
     *
     * @param msg    message to log
     */
    fun info(msg: String) {
        log(1, msg, null)
    }
    /**
     * An empty userId is always refused. The needed level is the event type's own entry if
     * present; otherwise it is stateDefault (50 if null) for state events, or eventsDefault (0 if
     * null) for other events. Example: a user at level 0 sending a state event, with no entry and
     * no stateDefault, needs 50, so the result is false.
     */
    fun isUserAllowedToSend(userId: String, isStateEvent: Boolean, eventType: String): Boolean {
        if (userId.isNotEmpty()) {
            val userPowerLevel = getUserPowerLevel(userId)
            val powerLevelsContent = target as PowerLevelsContent
            val minimumPowerLevel = if (isStateEvent) {
                powerLevelsContent.stateDefault ?: 50
            } else {
                powerLevelsContent.eventsDefault ?: 0
            }
            val neededPowerLevel = powerLevelsContent.events?.get(eventType) ?: minimumPowerLevel

            return userPowerLevel >= neededPowerLevel
        }

        return false
    }
    /**
     * Send a verbose message to the log
     *
     * @param msg    message to log
     */
    fun verbose(msg: String) {
        log(0, msg, null)
    }

    /**
     * Send a warning message to the log
     *
     * @param msg    message to log
     */
    fun warn(msg: String) {
        log(2, msg, null)
    }
    companion object{

        /**
         * Volatile, so a write from one thread is visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var sInstance : TaskDispatcher? = null;
        /**
         * Builds a fresh target for a kind. Kinds 1, 7, 10, 15, 16 and 22 get specific objects,
         * and every other kind, such as 3, gets an empty HashSet.
         */
        private fun initTarget(kind: Int): Any?{
            var retval : Any?;
            when(kind) {
                1 -> {retval = ArrayDeque<Any>();}
                7 -> {
                    val looper = Looper.getMainLooper()
                    // From API 28, createAsync is used. Below that, the Handler constructor taking
                    // a boolean is invoked reflectively with true, and a plain Handler on the main
                    // looper is the fallback.
                    if (Build.VERSION.SDK_INT >= 28) {
                        retval = Handler.createAsync(looper)
                    } else {
                        retval = try {
                            val ctor = Handler::class.java.getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java, java.lang.Boolean.TYPE
                            )
                            ctor.newInstance(looper, null as Handler.Callback?, true)
                        } catch (e: NoSuchMethodException) {
                            // ignore and fall back to normal
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                            Handler(looper)
                        } catch (e: IllegalAccessException) {
                            // ignore and fall back to normal
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                            Handler(looper)
                        } catch (e: InstantiationException) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                            Handler(looper)
                        } catch (e: InvocationTargetException) {
                            // Unwraps the constructor's failure: runtime exceptions and errors are
                            // rethrown unchanged, and any other cause is wrapped in a
                            // RuntimeException.
                            val cause = e.cause
                            if (cause is RuntimeException) {
                                throw cause
                            }
                            if (cause is Error) {
                                throw cause
                            }
                            throw RuntimeException(cause)
                        }
                    }
                }
                10 -> {retval = ArrayList<Any>();}
                15 -> {retval = RegexCache(100);}
                // Matches two signed numbers in a row; for example, "+12.5-3.0" gives the groups
                // "+12.5" and "-3.0".
                16 -> {retval =   Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)")}
                22 -> {
                    // Uses the same arguments as the constructor with no parameters of its own
                    // plus pool values of 5 and 5 minutes.
                    retval = hd.b_2(gd.d_2.h, 5, 5L, TimeUnit.MINUTES)
                }
                else ->  {retval = HashSet<Any>();}
            }
            return retval
        }
    }
    /**
     * Logs a message under the tag held in [target]
     *
     * @param level           0 verbose, 1 info, 2 warning, 3 error
     * @param msg             message to log
     * @param t               throwable to log with the message, may be null
     */
    fun log(level: Int, msg: String, t: Throwable?) {
        if (!isLoggable(level)) {
            return
        }
        // Level 4 or higher passes isLoggable but matches no branch, so nothing is logged.
        when (level) {
            0 -> android.util.Log.v(target as String, msg, t)

            1 -> android.util.Log.i(target as String, msg, t)

            2 -> android.util.Log.w(target as String, msg, t)

            3 -> android.util.Log.e(target as String, msg, t)
        }
    }

    /**
     * Detaches the view from the overlay captured at construction.
     */
    fun remove(view: View) {
        val target1 = target as ViewGroupOverlay;
        target1.remove(view);
    }
    /**
     * Any non-negative level passes, and negative levels are rejected.
     */
    fun isLoggable(level: Int): Boolean {
        return level >= 0
    }
}
