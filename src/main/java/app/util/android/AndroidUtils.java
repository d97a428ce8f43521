/*
 * Static helpers for Android code, with no shared state between them. The thread guards compare
 * Looper instances. The check methods throw IllegalArgumentException, IllegalStateException or
 * NullPointerException, with an optional message built by String.valueOf. The log methods prefix
 * every tag through buildTag. The rest test URIs, sizes and strings, convert file URIs, interleave
 * strings, and read a Mavericks view model's state.
 */
package app.util.android;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.airbnb.mvrx.MavericksViewModel;

import java.io.File;

import kotlin.jvm.functions.Function1;

public class AndroidUtils {

    public static void checkNotOnMainThread() {
        // The main looper matches myLooper only on the main thread. A thread without a looper sees
        // null there and passes.
        if (((Looper.getMainLooper() == Looper.myLooper()) ? (char) 1 : 0) != 0) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    /**
     * The handler must be non-null. The check fails on any thread other than the one that owns the
     * handler's looper.
     */
    public static void checkOnHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    /**
     * Returns 0 when the permission is granted. It returns -1 when it is denied or no package can
     * be found for the uid, and -2 when it is granted but its app op is not allowed.
     */
    public static int checkAppPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionResult = context.checkPermission(str, myPid, myUid);
        // A -1 from checkPermission (denied) ends the check before any app-op lookup.
        if (permissionResult == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23, op stays null, so a granted permission returns 0 directly.
        String op = sdkInt >= 23 ? AppOpsManager.permissionToOp(str) : null;
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package registered for this uid stands in.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        // noteProxyOpNoThrow returning 0 (allowed) gives 0, and any other mode gives -2.
        return ((sdkInt >= 23 ? context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName) : 1) != 0) ^ true ? 0 : -2;
    }

    /**
     * Throws IllegalArgumentException with no message whenever the condition is false.
     */
    public static void checkArgument(boolean virtualServer) {
        if (!virtualServer) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean type, Object obj) {
        if (!type) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * Rejects both null and zero-length strings, and returns the argument so it can be used
     * inline.
     */
    public static String checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return str;
    }

    public static String checkNotEmpty(String str, Object obj) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
        return str;
    }

    /**
     * Returns the reference itself, so the call can wrap an assignment. A null obj gives the
     * message "null".
     */
    public static <T> T checkNotNull(T local, Object obj) {
        if (local != null) {
            return local;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    public static void checkState(boolean virtualServer) {
        if (!virtualServer) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean type, Object obj) {
        if (!type) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    /**
     * String.format uses the default locale and throws if the pattern asks for more arguments than
     * it is given.
     */
    public static void logDebug(String str, String str2, Object obj) {
        Log.d(buildTag(str), String.format(str2, obj));
    }

    public static void logDebugVarargs(String str, String str2, Object... objArr) {
        Log.d(buildTag(str), String.format(str2, objArr));
    }

    public static void logError(String str, String str2, Throwable th) {
        Log.e(buildTag(str), str2, th);
    }

    public static void logInfo(String str, String str2) {
        Log.i(buildTag(str), str2);
    }

    /**
     * For example, buildTag("Uploader") yields "TransportRuntime.Uploader".
     */
    public static String buildTag(String str) {
        return "TransportRuntime." + str;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE marks a size as unset and is rejected. Width must be at most 512 and
     * height at most 384, so 512x384 passes and 513x100 fails.
     */
    public static boolean isValidThumbnailSize(int i, int r1) {
        return i != Integer.MIN_VALUE && r1 != Integer.MIN_VALUE && i <= 512 && r1 <= 384;
    }

    /**
     * Reads the view model's current state synchronously and returns whatever block produces from
     * it.
     */
    public static <A extends MavericksViewModel<S>, S extends com.airbnb.mvrx.MavericksState, T> T withState(A viewModel1, Function1<? super S, ? extends T> block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel1, "viewModel1");
        return block.invoke(viewModel1.getState$mvrx_release());
    }

    /**
     * Throws for any scheme other than file, and also for a file URI with no path.
     */
    public static final File uriToFile(Uri uri) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "file")) {
            throw new IllegalArgumentException(kotlin.jvm.internal.Intrinsics.stringPlus("Uri lacks 'file' scheme: ", uri).toString());
        }
        String path = uri.getPath();
        if (path != null) {
            return new File(path);
        }
        throw new IllegalArgumentException(kotlin.jvm.internal.Intrinsics.stringPlus("Uri path is null: ", uri).toString());
    }

    /**
     * first must be as long as second or exactly one longer. For example, "ace" and "bd" give
     * "abcde", while "ab" and "abc" throw.
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }


}
