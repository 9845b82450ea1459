/*
 * Serves as the base for the screen tests, which start MainActivity under Robolectric and log in
 * with the demo password. Each action presses, types or picks a spinner position by view id, then
 * runs the main looper so that posted work and toasts finish before the next step. borrowers and
 * givers add members through the master pages, and raviWithCredits and abcWithCredits open a cash
 * book with credits. credit, receipt and findReceipt fill the entry pages. Results are read back
 * as text from the app's CASHBOOK folder on the emulated card.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Drives MainActivity through its screens as a user would; each test gets a fresh SD card.
@RunWith(RobolectricTestRunner.class)
public abstract class CashBookScreens {
    /**
     * The activity under test is replaced each time start() is called, so the helpers act on the
     * latest instance.
     */
    MainActivity app;

    @Before
    public void card() {
        // Runs before each test so that the emulated card has an Android/data folder before the
        // activity starts.
        new File(Environment.getExternalStorageDirectory(), "Android/data").mkdirs();
    }

    void start() {
        // Runs the full create, start, resume and visible lifecycle. Calling it again acts as a
        // restart while the files already written stay on the card.
        app = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
    }

    void login() {
        start();
        // demo is the only password a fresh install accepts.
        type(R.id.upass, "demo");
        click(R.id.lbtn1);
    }

    Intent started() {
        // Takes the next intent from Robolectric's record of started activities, so each call
        // moves on to the next one.
        return shadowOf(app).getNextStartedActivity();
    }

    // The intent that the started chooser offers.
    Intent chosen() {
        Intent chooser = started();
        // Fails unless the started intent is a chooser, then unwraps the intent it offers.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    void borrowers(String... names) {
        click(R.id.mdibutton10);
        click(R.id.master2);
        for (String name : names) {
            type(R.id.addpname, name);
            click(R.id.partysvbtn);
        }
        // Leaves the master page with its exit button and presses master4 before the caller goes
        // on.
        click(R.id.partyexbtn);
        click(R.id.master4);
    }

    void givers(String... names) {
        click(R.id.mdibutton10);
        click(R.id.master3);
        for (String name : names) {
            type(R.id.addcname, name);
            click(R.id.cmpsvbtn);
        }
        click(R.id.cmpexbtn);
        click(R.id.master4);
    }

    // Logs in, adds borrower RAVI (P1), opens the borrowers' cash book and gives him the credits.
    void raviWithCredits(String... amounts) {
        login();
        borrowers("RAVI");
        // mdibutton2 opens the borrowers' cash book, and spinner position 1 is the borrower just
        // added.
        click(R.id.mdibutton2);
        for (String amount : amounts) {
            credit(1, amount);
        }
    }

    // Logs in, adds giver ABC TRADERS (C1), opens the givers' cash book and gives him the credits.
    void abcWithCredits(String... amounts) {
        login();
        givers("ABC TRADERS");
        // mdibutton4 opens the givers' cash book.
        click(R.id.mdibutton4);
        for (String amount : amounts) {
            credit(1, amount);
        }
    }

    void credit(int who, String amount) {
        click(R.id.creditbutton);
        pick(R.id.creditpnamespinner, who);
        type(R.id.creditamount, amount);
        // Each credit is saved and its page closed, so repeated calls each start again from the
        // cash book page.
        click(R.id.creditsave);
        click(R.id.creditexit);
    }

    // Payment types by position: 1 Cheque, 2 Cash, 3 Cheque Return, 4 NEFT.
    void receipt(int who, int kind, String amount, String chequeNo) {
        click(R.id.cashbutton);
        pick(R.id.cashpname, who);
        pick(R.id.cashcashtype, kind);
        // The cheque number, bank and date are typed for every payment type; cash receipts pass an
        // empty cheque number.
        type(R.id.chequeno, chequeNo);
        type(R.id.bankname, "SBI");
        type(R.id.chequedate, "01/01/2026");
        type(R.id.cashamount, amount);
        click(R.id.cashsave);
        click(R.id.cashexit);
    }

    // Opens the cash entry page and finds receipt sno there.
    void findReceipt(String sno) {
        click(R.id.cashbutton);
        type(R.id.cashsno, sno);
        click(R.id.cashfind);
    }

    void click(int id) {
        // Each click is followed by idling the main looper, so work the click posts has run before
        // the next step.
        app.findViewById(id).performClick();
        idle();
    }

    void tick(int id) {
        ((CheckBox) app.findViewById(id)).setChecked(true);
        idle();
    }

    void type(int id, String text) {
        ((EditText) app.findViewById(id)).setText(text);
        idle();
    }

    String text(int id) {
        return ((EditText) app.findViewById(id)).getText().toString();
    }

    void pick(int id, int position) {
        ((Spinner) app.findViewById(id)).setSelection(position);
        idle();
    }

    boolean shown(int id) {
        return app.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void idle() {
        // Runs every task queued on the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Returns the most recent toast's text; a step that shows no toast leaves the earlier text
        // in place.
        return ShadowToast.getTextOfLatestToast();
    }

    static File cashbook(String path) {
        // All app data lives in CASHBOOK at the root of the emulated external storage.
        return new File(Environment.getExternalStorageDirectory(), "CASHBOOK/" + path);
    }

    static String read(String path) throws Exception {
        File f = cashbook(path);
        // A missing file reads as an empty string, so contains() checks on it fail and assertFalse
        // checks pass.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }
}
