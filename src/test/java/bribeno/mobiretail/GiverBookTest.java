package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GiverBookTest extends CashBookScreens {
    static final String ABC_ROW = "<td class=\"td\"><b>ABC TRADERS</b></td><td class=\"crd\">";

    @Test
    public void creditAndReceiptReachTheGiversBooks() throws Exception {
        login();
        givers("ABC TRADERS");
        click(R.id.mdibutton4);
        credit(1, "900");
        assertTrue(read("Mobicash/Company/Cash.html").contains(ABC_ROW + "900.00</td><td class=\"deb\">.00</td><td class=\"bal\">900.00</td>"));
        receipt(1, 2, "400", "");
        assertTrue(read("Mobicash/Company/C1/billcash.html").contains(
                "<td class=\"td\">C1</td><td class=\"crd\">900</td><td class=\"deb\">400.0</td><td class=\"bal\">500.0</td>"));
        assertTrue(read("Mobicash/Company/Cash.html").contains(ABC_ROW + "900.00</td><td class=\"deb\">400.00</td><td class=\"bal\">500.00</td>"));
    }

    @Test
    public void deletingAReceiptReversesOnlyTheGiversBooks() throws Exception {
        login();
        givers("ABC TRADERS");
        click(R.id.mdibutton4);
        credit(1, "900");
        receipt(1, 2, "400", "");
        click(R.id.cashbutton);
        type(R.id.cashsno, "1");
        click(R.id.cashfind);
        assertEquals("400.00", text(R.id.cashamount));
        click(R.id.cashdel);
        assertEquals("Deleted....", toast());
        assertFalse(read("Mobicash/Company/CashSave.html").contains("<td class=\"rno\">1</td>"));
        assertTrue(read("Mobicash/Company/C1/billcash.html").contains(
                "<td class=\"td\">C1</td><td class=\"crd\">900</td><td class=\"deb\">.00</td><td class=\"bal\">900.00</td>"));
        assertFalse(cashbook("Mobicash/Party/Cash.html").exists());
    }

    @Test
    public void giverStatementsOpenFromTheGiversBalances() throws Exception {
        login();
        borrowers("RAVI");
        givers("RAVI");
        click(R.id.mdibutton2);
        credit(1, "1000");
        credit(1, "500");
        click(R.id.cashrexitbutton);
        click(R.id.mdibutton4);
        credit(1, "300");
        credit(1, "200");
        String month = app.getmonth() + app.getyear() + ".html";
        String giver = read("Mobicash/Company/C1/Cashstd/" + month);
        String givers = read("Mobicash/Company/Cashstd/" + month);
        assertTrue(giver.contains("Previous Month Balance</td><td class=\"bal\">0.0</td>"));
        assertTrue(givers.contains("Previous Month Balance</td><td class=\"bal\">.00</td>"));
        for (String statement : new String[]{giver, givers}) {
            assertTrue(statement.contains("<td class=\"crd\">300.00</td><td class=\"deb\"></td><td class=\"bal\">300.0</td>"));
            assertTrue(statement.contains("<td class=\"crd\">200.00</td><td class=\"deb\"></td><td class=\"bal\">500.0</td>"));
        }
    }
}
