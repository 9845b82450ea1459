/*
 * Checks the login page of a fresh install. Only the demo password reaches the main menu. A
 * demo.txt marker in the app's private datafile folder makes the login report an expired trial
 * whose menu offers an upgrade. A ticked remember box brings the password back after the activity
 * is rebuilt.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckBox;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class LoginTest extends CashBookScreens {
    @Test
    public void freshInstallLogsInWithDemoOnly() {
        start();
        assertTrue(shown(R.id.login));
        assertFalse(shown(R.id.Mainmenu));
        type(R.id.upass, "wrong");
        click(R.id.lbtn1);
        assertEquals("Login Failed", toast());
        // A failed login keeps the login page showing.
        assertTrue(shown(R.id.login));
        type(R.id.upass, "demo");
        click(R.id.lbtn1);
        assertFalse(shown(R.id.login));
        assertTrue(shown(R.id.Mainmenu));
    }

    @Test
    public void expiryMarkerLocksTheTrial() throws Exception {
        start();
        // getDir with mode 0 returns the app's private datafile folder, and a demo.txt file there
        // marks the trial as expired.
        File marker = new File(app.getDir("datafile", 0), "demo.txt");
        Files.write(marker.toPath(), "demo.txt".getBytes());
        type(R.id.upass, "demo");
        click(R.id.lbtn1);
        assertEquals("CASH BOOK Apps Has Been Expired", toast());
        // Even when the trial has expired, the login reaches the main menu, but mdibutton12 then
        // reads UPGRADE.
        assertTrue(shown(R.id.Mainmenu));
        assertEquals("UPGRADE", ((Button) app.findViewById(R.id.mdibutton12)).getText().toString());
    }

    @Test
    public void rememberedPasswordIsFilledOnRestart() {
        start();
        type(R.id.upass, "demo");
        tick(R.id.checkBox1);
        click(R.id.lbtn1);
        assertTrue(shown(R.id.Mainmenu));
        // A second start() builds a new activity over the same storage, as a restart would.
        start();
        assertEquals("demo", text(R.id.upass));
        assertTrue(((CheckBox) app.findViewById(R.id.checkBox1)).isChecked());
    }
}
