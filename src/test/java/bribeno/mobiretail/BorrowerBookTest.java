package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BorrowerBookTest extends CashBookScreens {
    @Test
    public void creditsAndReceiptReachTheBorrowersBooks() throws Exception {
        login();
        borrowers("RAVI");
        book(R.id.mdibutton2);
        credit(1, "500");
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">500.00</td><td class=\"deb\">.00</td><td class=\"bal\">500.00</td>"));
        credit(1, "250");
        receipt(1, 2, "600", "");
        assertEquals("Receipt:1 Saved", toast());
        String bills = read("Mobicash/Party/P1/billcash.html");
        assertFalse(bills.contains("<td class=\"td\">C1</td>"));
        assertTrue(bills.contains("<td class=\"td\">C2</td><td class=\"crd\">250</td><td class=\"deb\">100.0</td><td class=\"bal\">150.0</td>"));
        String receipt = read("Mobicash/CashReceipt/1.html");
        assertTrue(receipt.contains("<td class=\"td\">C1</td>") && receipt.contains("<td class=\"td\">C2</td>"));
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">750.00</td><td class=\"deb\">600.00</td><td class=\"bal\">150.00</td>"));
        String statement = read("Mobicash/Party/P1/Cashstd/" + app.getmonth() + app.getyear() + ".html");
        for (String line : new String[]{"C1", "C2", "Rno:1Bill:C1", "Rno:1Bill:C2"}) {
            assertTrue(line, statement.contains("<td class=\"td\">" + line + "</td>"));
        }
    }

    @Test
    public void receiptBeyondTheOpenBillsKeepsBillAndExtraRows() throws Exception {
        login();
        borrowers("RAVI");
        book(R.id.mdibutton2);
        credit(1, "100");
        receipt(1, 2, "150", "");
        String receipt = read("Mobicash/CashReceipt/1.html");
        assertTrue(receipt.contains("<td class=\"td\">C1</td><td class=\"crd\">100.00</td>"));
        assertTrue(receipt.contains("<td class=\"td\">Rno:1Extra</td><td class=\"crd\">.00</td><td class=\"deb\">.00</td><td class=\"bal\">50.00</td>"));
    }
}
