/*
 * Rx Function that turns a pair of base URL and auth token into a support-form submission. It
 * appends the support path to the first element and builds the form body from the captured topic,
 * description and email and from the device's SDK level and model. It then returns what the view
 * model's help repository produces from submit with the second element as the token.
 */
package app.help;

import android.os.Build;

import de.miritra.mapp.help.HelpFormBody;
import de.miritra.mapp.help.HelpFormDetails;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class HelpFormMapper implements io.reactivex.functions.Function {
    public final String topic;
    public final String description;
    public final String email;
    public final boolean attachInfo;
    public final HelpViewModel viewModel;

    @Override
    public final Object apply(Object o) {
        String topic = this.topic;
        String description = this.description;
        String email = this.email;
        int sdkInt = Build.VERSION.SDK_INT;
        String deviceType = Build.MODEL;
        boolean attachInfo = this.attachInfo;
        HelpViewModel viewModel = this.viewModel;
        // The upstream value must be a Pair; anything else fails here with a ClassCastException.
        Pair it = (Pair) o;
        Intrinsics.checkNotNullParameter(topic, "$topic");
        Intrinsics.checkNotNullParameter(description, "$description");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, a first element of X yields X/api/support.
        final String url = it.getFirst() + "/api/support";
        Intrinsics.checkNotNullExpressionValue(deviceType, "deviceType");
        // attachInfo travels as the string "true" or "false".
        HelpFormDetails details = new HelpFormDetails(email, sdkInt, deviceType, String.valueOf(attachInfo));
        HelpFormBody help = new HelpFormBody(topic, description, details);
        return viewModel.getHelpRepository().submit(url, (String) it.getSecond(), help);
    }

    // sdkInt and deviceType are read again from Build when the form is sent
    public HelpFormMapper(String topic, String description, String email, int sdkInt, String deviceType,
            boolean attachInfo, HelpViewModel viewModel) {
        this.topic = topic;
        this.description = description;
        this.email = email;
        this.attachInfo = attachInfo;
        this.viewModel = viewModel;
    }
}
