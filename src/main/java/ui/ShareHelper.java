/*
 * Static helpers that start other apps from a given activity. share sends a store link built from
 * the app's own package name and offers it through a chooser. moreApps opens a fixed developer
 * listing page.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import valririx.rinnegan.sharingan.R;

/** Shares the app's store link and opens the maker's store listing. */
public class ShareHelper {

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link follows the running package name, so a build under another package shares its
        // own listing.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void moreApps(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        activity.startActivity(intent);
    }
}
