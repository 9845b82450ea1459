package bribeno.mobiretail;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

// Starts CashBook as a phone would: Robolectric is the device, its SD card a folder that lasts
// between runs (target/sdcard, or -Dsdcard=PATH). Run with: mvn -B -q test -Dtest=Launcher
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // The path is made absolute so the printed folder can be found from anywhere.
        File card = new File(System.getProperty("sdcard", "target/sdcard")).getAbsoluteFile();
        // Set before the activity is built, so every file the app writes lands on the lasting
        // card.
        ShadowEnvironment.setExternalStorageDirectory(card.toPath());
        new File(card, "Android/data").mkdirs();
        MainActivity app = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        // The pages are siblings of the login page under one parent; whichever is visible gets
        // printed.
        ViewGroup pages = (ViewGroup) ((ViewGroup) app.findViewById(R.id.login).getParent());
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                System.out.println("CashBook shows page: " + app.getResources().getResourceEntryName(page.getId()));
            }
        }
        System.out.println("CASHBOOK folder: " + new File(Environment.getExternalStorageDirectory(), "CASHBOOK"));
    }
}
