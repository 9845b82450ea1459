/*
 * Declares cases that each subclass runs on its own book. Each case calls open() to log in, add
 * the one member and post credits. It then drives receipts, finds and deletes through the
 * inherited screen helpers, and reads the HTML files under the book() folder. member() builds the
 * member's own folder from the first letter of book() plus 1, so open() must create the member
 * with exactly that code. row() and receiptLine() let one set of assertions check either book's
 * summary row and receipt file.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import org.junit.Test;

// Rules that the borrowers' and the givers' books both keep, each through its own methods;
// BorrowerBookTest and GiverBookTest run them on their book, whose first member has code 1.
public abstract class BookRules extends CashBookScreens {
    // Logs in, adds the member, opens his book and gives him the credits.
    abstract void open(String... credits);

    // "Party" or "Company": the book's folder under Mobicash.
    abstract String book();

    // The member's Cash.html row up to his credit.
    abstract String row();

    // Writes a line of receipt 7 the way a payment does, and returns the receipt file.
    abstract String receiptLine(String bill, String crd, String deb, String bal) throws Exception;

    /**
     * The folder comes from the first letter of the book name: "Party" gives Mobicash/Party/P1/
     * and "Company" gives Mobicash/Company/C1/.
     */
    String member() {
        return "Mobicash/" + book() + "/" + book().charAt(0) + "1/";
    }

    @Test
    public void commaDecimalLocaleStillAddsUpTheBooks() throws Exception {
        // The default locale is global to the JVM, so it is saved here and put back in the finally
        // block; otherwise later tests would inherit the comma-decimal locale.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Both credits and the 200 cheque receipt are posted while the German locale is
            // active; the checks after the finally block expect dot decimals in every file.
            open("500", "250");
            receipt(1, 1, "200", "111");
        } finally {
            Locale.setDefault(device);
        }
        // 500 + 250 = 750 credited and 200 received leave 750 - 200 = 550, all written with two
        // decimals and a dot.
        assertTrue(read("Mobicash/" + book() + "/Cash.html").contains(row() + "750.00</td><td class=\"deb\">200.00</td><td class=\"bal\">550.00</td>"));
        // The month file name is rebuilt from the app's own getmonth() and getyear(), so the test
        // looks where the app wrote.
        String month = app.getmonth() + app.getyear() + ".html";
        // The member's statement and the whole book's statement must both show the same credit,
        // the debit in red and the balance.
        for (String statement : new String[]{member() + "Cashstd/" + month, "Mobicash/" + book() + "/Cashstd/" + month}) {
            assertTrue(statement, read(statement).contains("class=\"td1\">750.00</td><td style=\"color:red\" class=\"td1\">200.00</td><td style=\"color:red\" class=\"td1\">550.00</td>"));
        }
        // The cheque register sits under the year folder, and this month's file must hold the 200
        // cheque amount.
        assertTrue(read("Mobicash/" + book() + "/" + app.getyear() + "/Cheque/" + month).contains("<td class=\"camt\">200.00</td>"));
    }

    @Test
    public void newMonthOpensWithTheBalanceBeforeItsFirstEntry() throws Exception {
        open("500");
        String month = app.getmonth() + app.getyear() + ".html";
        // Deleting both current-month statements after the 500 credit makes the next entry start
        // the statement files afresh.
        cashbook(member() + "Cashstd/" + month).delete();
        cashbook("Mobicash/" + book() + "/Cashstd/" + month).delete();
        // Crediting 200 recreates both statements, and their opening line must carry the 500
        // balance that stood before this entry.
        credit(1, "200");
        String one = read(member() + "Cashstd/" + month), all = read("Mobicash/" + book() + "/Cashstd/" + month);
        // The member statement writes the opening balance with one decimal (500.0) and the book
        // statement with two (500.00); both formats are pinned.
        assertTrue(one.contains("Previous Month Balance</td><td class=\"bal\">500.0</td>"));
        assertTrue(all.contains("Previous Month Balance</td><td class=\"bal\">500.00</td>"));
        for (String statement : new String[]{one, all}) {
            // The entry's running balance is 500 + 200 = 700 in both statements.
            assertTrue(statement.contains("<td class=\"crd\">200.00</td><td class=\"deb\"></td><td class=\"bal\">700.0</td>"));
        }
    }

    @Test
    public void failedFirstEntriesLeaveNoEmptyBooks() throws Exception {
        // The credit "abc" is not a number, so only the 500 credit should be stored, under bill
        // code C2.
        open("abc", "500");
        // The receipt for "abc" must fail. The next receipt, for 100, is then expected as receipt
        // 2 in the statements and in CashSave.html.
        receipt(1, 2, "abc", "");
        receipt(1, 2, "100", "");
        String month = app.getmonth() + app.getyear() + ".html";
        // The bill keeps its credit as typed (500) and records the 100 payment as 100.0.
        assertTrue(read(member() + "billcash.html").contains("<td class=\"td\">C2</td><td class=\"crd\">500</td><td class=\"deb\">100.0</td>"));
        for (String statement : new String[]{member() + "Cashstd/" + month, "Mobicash/" + book() + "/Cashstd/" + month}) {
            assertTrue(statement, read(statement).contains("<td class=\"td\">Rno:2Bill:C2</td>"));
        }
        assertTrue(read("Mobicash/" + book() + "/CashSave.html").contains("<td class=\"rno\">2</td>"));
    }

    @Test
    public void receiptFileKeepsOneRowPerBillAndSurvivesABadLine() throws Exception {
        // Only a login is needed, because receiptLine calls the app's receipt writer directly with
        // no member or credit.
        login();
        receiptLine("C1", "500", "0", "100");
        // The second line for bill C1 must replace the first rather than add a row, so its balance
        // becomes 300.
        receiptLine("C1", "500", "0", "300");
        // A credit of "x" is not a number, and the returned file must still hold the C1 row
        // intact.
        String receipt = receiptLine("C2", "x", "0", "0");
        // A split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the C1 cells, and there must be exactly one.
        assertEquals(1, receipt.split("<td class=\"td\">C1</td>", -1).length - 1);
        // The C1 row must close the table, with 500 written as 500.00, a 0 debit as .00, and the
        // balance from the second call; no row for the "x" line may follow it.
        assertTrue(receipt.contains("<td class=\"td\">C1</td><td class=\"crd\">500.00</td><td class=\"deb\">.00</td><td class=\"bal\">300.00</td></tr></table>"));
    }

    @Test
    public void deletingAChequeReturnTakesBackItsOwnBill() throws Exception {
        open("500");
        // Two cheque-return receipts, 80 for cheque 111 and 90 for cheque 222, each add a credit:
        // 500 + 80 + 90 = 670.
        receipt(1, 3, "80", "111");
        receipt(1, 3, "90", "222");
        findReceipt("1");
        // Deleting receipt 1 must remove only bill Crtn 111. Crtn 222 moves up to serial 1, and
        // the credit drops to 670 - 80 = 590.
        click(R.id.cashdel);
        String bills = read(member() + "billcash.html");
        assertFalse(bills.contains("Crtn 111"));
        assertTrue(bills.contains("<tr><td class=\"sno\">1</td><td class=\"td\">Crtn 222</td>"));
        // No doubled closing row tag may remain where the deleted row was.
        assertFalse(bills.contains("</tr></tr>"));
        assertTrue(read("Mobicash/" + book() + "/Cash.html").contains(row() + "590.00</td><td class=\"deb\">.00</td><td class=\"bal\">590.00</td>"));
    }

    @Test
    public void deletingAnEarlierMonthsChequeAddsNoRowToThisMonth() throws Exception {
        open("500");
        receipt(1, 1, "200", "111");
        // The register path below a book or member folder is the year folder, then Cheque, then
        // the month-year file.
        String month = app.getyear() + "/Cheque/" + app.getmonth() + app.getyear() + ".html";
        // With both month registers gone, the cheque looks as if it belonged to an earlier month,
        // and deleting its receipt must not write a cheque row into either register.
        cashbook("Mobicash/" + book() + "/" + month).delete();
        cashbook(member() + month).delete();
        findReceipt("1");
        click(R.id.cashdel);
        assertFalse(read("Mobicash/" + book() + "/" + month).contains("<td class=\"cno\">"));
        assertFalse(read(member() + month).contains("<td class=\"cno\">"));
    }

    @Test
    public void deletingAnOverpaidReceiptLeavesNoExtraBehind() throws Exception {
        open("100");
        // A 150 cash receipt against a single 100 bill overpays by 50.
        receipt(1, 2, "150", "");
        findReceipt("1");
        click(R.id.cashdel);
        String bills = read(member() + "billcash.html");
        // After the delete, bill C1 is back to 100 credit, a .00 debit and 100 balance, and the
        // table footer follows it with no leftover extra row.
        assertTrue(bills.contains("<tr><td class=\"sno\">1</td><td class=\"td\">C1</td><td class=\"crd\">100.00</td><td class=\"deb\">.00</td><td class=\"bal\">100.00</td></tr><tr><td colspan"));
        assertTrue(read("Mobicash/" + book() + "/Cash.html").contains("<td class=\"bal\">100.00</td>"));
    }
}
