/*
 * Checks the password page and the forgot-password mail. A change needs the current password typed
 * as the old one. After a restart, demo fails and the new password logs in, so the change outlives
 * the activity. The forgot button on the login page must start a chooser for a request mail.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;

public class PasswordTest extends CashBookScreens {
    @Test
    public void changedPasswordReplacesDemo() {
        login();
        click(R.id.mdibutton11);
        assertTrue(shown(R.id.password));
        type(R.id.pass1, "wrong");
        type(R.id.pass2, "secret");
        // A wrong old password is refused with a mismatch toast.
        click(R.id.pasave);
        assertEquals("Mismatched Old Password", toast());
        type(R.id.pass1, "demo");
        type(R.id.pass2, "secret");
        click(R.id.pasave);
        assertEquals("Password Successfully Changed", toast());
        click(R.id.paexit);
        assertTrue(shown(R.id.Mainmenu));
        assertFalse(shown(R.id.password));
        // After a restart, only the changed password is accepted.
        start();
        type(R.id.upass, "demo");
        click(R.id.lbtn1);
        assertEquals("Login Failed", toast());
        type(R.id.upass, "secret");
        click(R.id.lbtn1);
        assertTrue(shown(R.id.Mainmenu));
    }

    @Test
    public void forgotPasswordSendsARequestMail() {
        start();
        // The button is pressed on the login page, without logging in first.
        click(R.id.forgot);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Forgot Password Request:"));
    }
}
