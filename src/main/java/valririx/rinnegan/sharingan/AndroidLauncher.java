/*
 * Hosts WPAndroid inside a libGDX Android activity, handing a new WPAndroid and a fresh
 * LauncherConfig to initialize each time onCreate runs.
 */
package valririx.rinnegan.sharingan;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

import launcher.LauncherConfig;

public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherConfig configuration = new LauncherConfig();
        initialize(new WPAndroid(), configuration);
    }

}
