/*
 * Runs the shared book rules on the givers' book and adds cases that only the givers' book has.
 * The member is coded C1, and every file, receipts included, sits under Mobicash/Company. The
 * cases post credits and receipts through the screen helpers, then read back the summary row, the
 * member's bills, the statements and the receipt files.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GiverBookTest extends BookRules {
    /**
     * This is the start of the giver's Cash.html row, up to the credit cell, and the tests append
     * the expected figures to it.
     */
    static final String ABC_ROW = "<td class=\"td\"><b>ABC TRADERS</b></td><td class=\"crd\">";

    void open(String... credits) {
        abcWithCredits(credits);
    }

    String book() {
        return "Company";
    }

    String row() {
        return ABC_ROW;
    }

    String receiptLine(String bill, String crd, String deb, String bal) throws Exception {
        // Writes receipt 7 through the giver-side writer and reads it from the givers' own receipt
        // folder.
        app.cmpreceipt(bill, crd, deb, bal, "7");
        return read("Mobicash/Company/CashReceipt/7.html");
    }

    @Test
    public void creditAndReceiptReachTheGiversBooks() throws Exception {
        abcWithCredits("900");
        assertTrue(read("Mobicash/Company/Cash.html").contains(ABC_ROW + "900.00</td><td class=\"deb\">.00</td><td class=\"bal\">900.00</td>"));
        // A 400 cash receipt against the 900 bill leaves 500. The bill keeps 900 as typed with
        // 400.0 paid and 500.0 left, while the summary uses two decimals.
        receipt(1, 2, "400", "");
        assertTrue(read("Mobicash/Company/C1/billcash.html").contains(
                "<td class=\"td\">C1</td><td class=\"crd\">900</td><td class=\"deb\">400.0</td><td class=\"bal\">500.0</td>"));
        assertTrue(read("Mobicash/Company/Cash.html").contains(ABC_ROW + "900.00</td><td class=\"deb\">400.00</td><td class=\"bal\">500.00</td>"));
    }

    @Test
    public void deletingAReceiptReversesOnlyTheGiversBooks() throws Exception {
        abcWithCredits("900");
        receipt(1, 2, "400", "");
        findReceipt("1");
        assertEquals("400.00", text(R.id.cashamount));
        // Deleting the 400 receipt restores the summary and the bill to 900 with a .00 debit.
        click(R.id.cashdel);
        assertEquals("Deleted....", toast());
        assertFalse(read("Mobicash/Company/CashSave.html").contains("<td class=\"rno\">1</td>"));
        assertTrue(read("Mobicash/Company/Cash.html").contains(ABC_ROW + "900.00</td><td class=\"deb\">.00</td><td class=\"bal\">900.00</td>"));
        assertTrue(read("Mobicash/Company/C1/billcash.html").contains(
                "<td class=\"td\">C1</td><td class=\"crd\">900</td><td class=\"deb\">.00</td><td class=\"bal\">900.00</td>"));
        // The borrowers' Cash.html must not even be created.
        assertFalse(cashbook("Mobicash/Party/Cash.html").exists());
    }

    @Test
    public void giverStatementsOpenFromTheGiversBalances() throws Exception {
        login();
        // The same name is added as borrower P1 and as giver C1.
        borrowers("RAVI");
        givers("RAVI");
        click(R.id.mdibutton2);
        // The borrower gets 1500 in credits, but the giver's statements must still open at zero.
        credit(1, "1000");
        credit(1, "500");
        click(R.id.cashrexitbutton);
        click(R.id.mdibutton4);
        credit(1, "300");
        credit(1, "200");
        String month = app.getmonth() + app.getyear() + ".html";
        String giver = read("Mobicash/Company/C1/Cashstd/" + month);
        String givers = read("Mobicash/Company/Cashstd/" + month);
        // The giver's statement writes the zero opening as 0.0 and the book statement as .00.
        assertTrue(giver.contains("Previous Month Balance</td><td class=\"bal\">0.0</td>"));
        assertTrue(givers.contains("Previous Month Balance</td><td class=\"bal\">.00</td>"));
        for (String statement : new String[]{giver, givers}) {
            // The running balances are 300, then 300 + 200 = 500.
            assertTrue(statement.contains("<td class=\"crd\">300.00</td><td class=\"deb\"></td><td class=\"bal\">300.0</td>"));
            assertTrue(statement.contains("<td class=\"crd\">200.00</td><td class=\"deb\"></td><td class=\"bal\">500.0</td>"));
        }
    }

    @Test
    public void advanceAfterAPaidBillDoesNotPostThePaymentTwice() throws Exception {
        abcWithCredits("100");
        // A 150 cash payment on the 100 bill leaves 50 over, and the 80 cheque return then adds
        // bill Crtn 111.
        receipt(1, 2, "150", "");
        receipt(1, 3, "80", "111");
        credit(1, "200");
        // A new 200 credit is bill C2, and a 100 cash receipt follows.
        receipt(1, 2, "100", "");
        String bills = read("Mobicash/Company/C1/billcash.html");
        assertFalse(bills.contains("Crtn 111"));
        // Crtn 111 must be gone, and C2 shows 70 paid and 130 left, which matches 50 + 100 - 80 =
        // 70 paid once.
        assertTrue(bills.contains("<td class=\"td\">C2</td><td class=\"crd\">200</td><td class=\"deb\">70.0</td><td class=\"bal\">130.0</td>"));
        // Receipt 3, the 100 cash receipt, has its own C2 line checked as well.
        assertTrue(read("Mobicash/Company/CashReceipt/3.html").contains("<td class=\"td\">C2</td><td class=\"crd\">200.00</td><td class=\"deb\">.00</td><td class=\"bal\">20.00</td>"));
    }
}
