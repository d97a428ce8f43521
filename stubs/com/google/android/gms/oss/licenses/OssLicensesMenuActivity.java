// Stands in for play-services-oss-licenses' OssLicensesMenuActivity (play-services is not served):
// the screen of the open-source licences. The app only sets its title and starts it.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    /** Title of the next licences screen that is opened. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        // Shows only the title as text, whereas the library lists the app's open-source
        // dependencies.
        TextView text = new TextView(this);
        text.setText(activityTitle);
        setContentView(text);
    }
}
