/*
 * Robolectric tests that drive the cash-book screens through the base class's helpers and check
 * what the statement screen produces: the name its code box selects, the HTML report path the
 * WebView loads, and the file carried by the print and mail intents. Each test begins with login
 * or raviWithCredits and then moves between screens by clicking, so the order of the clicks
 * decides which screen is on top. Report paths fall under a Party or a Company folder, depending
 * on which main-menu button opened the screen.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Spinner;
import org.junit.Test;

public class StatementTest extends CashBookScreens {
    /**
     * Reads the URL last loaded into the report WebView through its Robolectric shadow, so it
     * reflects only the most recent view click.
     */
    String shownReport() {
        return shadowOf((WebView) app.findViewById(R.id.cashrptWebview)).getLastLoadedUrl();
    }

    String pickedName() {
        return ((Spinner) app.findViewById(R.id.cashreportnamespinner)).getSelectedItem().toString();
    }

    @Test
    public void codeBoxPicksTheMatchingName() {
        login();
        click(R.id.mdibutton10);
        click(R.id.master2);
        type(R.id.addpcode, "R10");
        type(R.id.addpname, "RAVI");
        click(R.id.partysvbtn);
        click(R.id.partyexbtn);
        click(R.id.master3);
        type(R.id.pccode, "G10");
        type(R.id.addcname, "ABC TRADERS");
        click(R.id.cmpsvbtn);
        click(R.id.cmpexbtn);
        click(R.id.master4);
        click(R.id.mdibutton2);
        click(R.id.cashstdbutton);
        type(R.id.crpcode, "R10");
        assertEquals("RAVI", pickedName());
        // An unknown code makes the spinner fall back to its prompt entry instead of keeping the
        // name that was selected before.
        type(R.id.crpcode, "ZZZ");
        assertEquals("Select Borrower Name", pickedName());
        click(R.id.cashrexit);
        click(R.id.cashrexitbutton);
        // The screen is reopened from mdibutton4, and here the code G10 saved under master3
        // resolves to its name.
        click(R.id.mdibutton4);
        click(R.id.cashstdbutton);
        type(R.id.crpcode, "G10");
        assertEquals("ABC TRADERS", pickedName());
    }

    @Test
    public void chequeStatementOpensForTheMonthAndTheYear() {
        raviWithCredits("500");
        receipt(1, 1, "200", "111222");
        click(R.id.chequebutton);
        pick(R.id.cashreportnamespinner, 1);
        click(R.id.cashrview);
        // Viewing before a year or month box is ticked is rejected with this toast.
        assertEquals("Year does not blank", toast());
        String year = app.getyear();
        tick(R.id.cashrptyear);
        // Ticking the year box fills cryear with the month followed by the year, and the report
        // file takes that name.
        assertEquals(app.getmonth() + year, text(R.id.cryear));
        click(R.id.cashrview);
        assertTrue(shownReport().endsWith("/CASHBOOK/Mobicash/Party/P1/" + year + "/Cheque/" + app.getmonth() + year + ".html"));
        // Ticking the month box next leaves only the year, so the file name becomes the year
        // alone.
        tick(R.id.cashrptmonth);
        assertEquals(year, text(R.id.cryear));
        click(R.id.cashrview);
        assertTrue(shownReport().endsWith("/CASHBOOK/Mobicash/Party/P1/" + year + "/Cheque/" + year + ".html"));
        // Index 0 is the prompt entry, and with no party chosen the P1 folder is dropped from the
        // path.
        pick(R.id.cashreportnamespinner, 0);
        click(R.id.cashrview);
        assertTrue(shownReport().endsWith("/CASHBOOK/Mobicash/Party/" + year + "/Cheque/" + year + ".html"));
    }

    @Test
    public void printAndMailCarryTheShownReport() {
        raviWithCredits("500");
        click(R.id.cashstdbutton);
        pick(R.id.cashreportnamespinner, 1);
        tick(R.id.cashrptyear);
        String report = "/CASHBOOK/Mobicash/Party/P1/Cashstd/" + app.getmonth() + app.getyear() + ".html";
        // Print hands the report to a viewer with ACTION_VIEW, while mail goes through a chooser
        // that carries the same file as EXTRA_STREAM.
        click(R.id.cashrprint);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith(report));
        click(R.id.cashrmail);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(report));
    }

    @Test
    public void outstandingOpensTheBookOfTheChosenSide() {
        login();
        click(R.id.mdibutton2);
        click(R.id.outstand);
        // Outstanding starts a viewer on Cash.html directly, without opening a report screen.
        assertTrue(started().getData().getPath().endsWith("/CASHBOOK/Mobicash/Party/Cash.html"));
        click(R.id.cashrexitbutton);
        click(R.id.mdibutton4);
        click(R.id.outstand);
        assertTrue(started().getData().getPath().endsWith("/CASHBOOK/Mobicash/Company/Cash.html"));
    }
}
