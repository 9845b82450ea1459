/*
 * Checks menu and login-page actions that hand work to other apps. Each test presses a button,
 * then reads the chooser intent the activity started and checks its action or mail subject.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import org.junit.Test;

public class MenuTest extends CashBookScreens {
    @Test
    public void upgradePageSendsTheAcknowledgementMail() {
        login();
        // Granted at install, as on a device for the app's target SDK.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // mdibutton12 shows the upgrade page. act1 sends the acknowledgement mail, and act2
        // returns to the main menu.
        click(R.id.mdibutton12);
        assertTrue(shown(R.id.expire));
        click(R.id.act1);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Conformation ID:"));
        click(R.id.act2);
        assertFalse(shown(R.id.expire));
        assertTrue(shown(R.id.Mainmenu));
    }

    @Test
    public void backupAndSupportMailStartTheirChoosers() {
        login();
        click(R.id.backup);
        // The backup button first tells where the data folder is, then offers a content picker.
        assertEquals("Check Folder //CASHBOOK in Your Memory", toast());
        assertEquals(Intent.ACTION_GET_CONTENT, chosen().getAction());
        start();
        // The support button is pressed on a freshly started activity, and its chooser must carry
        // the support subject.
        click(R.id.call);
        assertEquals("CashBook Technical Support", chosen().getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
