/*
 * Runs the shared book rules on the borrowers' book and adds cases that only the borrowers' book
 * has. Each case logs in with one borrower coded P1 and posts credits and receipts through the
 * screen helpers. It then checks the HTML files under Mobicash/Party: the summary Cash.html, the
 * member's billcash.html and statement, the cheque registers and CashSave.html. Borrower receipt
 * files are read from Mobicash/CashReceipt, outside the Party folder.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;

public class BorrowerBookTest extends BookRules {
    void open(String... credits) {
        raviWithCredits(credits);
    }

    String book() {
        return "Party";
    }

    String row() {
        // This is the start of the borrower's summary row, up to the credit cell, and the shared
        // rules append the expected figures to it.
        return "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">";
    }

    String receiptLine(String bill, String crd, String deb, String bal) throws Exception {
        // Writes a line of receipt number 7 straight through the app's borrower-side writer,
        // without using the screens.
        app.receipt(bill, crd, deb, bal, "7");
        return read("Mobicash/CashReceipt/7.html");
    }

    @Test
    public void creditsAndReceiptReachTheBorrowersBooks() throws Exception {
        raviWithCredits("500");
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">500.00</td><td class=\"deb\">.00</td><td class=\"bal\">500.00</td>"));
        // The two credits make bill C1 for 500 and bill C2 for 250.
        credit(1, "250");
        // A 600 cash receipt pays all 500 of C1 and 100 of C2. C1 then leaves billcash.html, and
        // C2 shows 250 credited, 100.0 paid and 150.0 left.
        receipt(1, 2, "600", "");
        assertEquals("Receipt:1 Saved", toast());
        String bills = read("Mobicash/Party/P1/billcash.html");
        assertFalse(bills.contains("<td class=\"td\">C1</td>"));
        assertTrue(bills.contains("<td class=\"td\">C2</td><td class=\"crd\">250</td><td class=\"deb\">100.0</td><td class=\"bal\">150.0</td>"));
        // The receipt file keeps a line for each bill it paid, including C1, which is no longer in
        // billcash.html.
        String receipt = read("Mobicash/CashReceipt/1.html");
        assertTrue(receipt.contains("<td class=\"td\">C1</td>") && receipt.contains("<td class=\"td\">C2</td>"));
        // The totals are 500 + 250 = 750 credited, 600 received and 150 left.
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">750.00</td><td class=\"deb\">600.00</td><td class=\"bal\">150.00</td>"));
        String statement = read("Mobicash/Party/P1/Cashstd/" + app.getmonth() + app.getyear() + ".html");
        // The statement lists both credits and one receipt line per bill paid, labelled with the
        // receipt number and the bill.
        for (String line : new String[]{"C1", "C2", "Rno:1Bill:C1", "Rno:1Bill:C2"}) {
            assertTrue(line, statement.contains("<td class=\"td\">" + line + "</td>"));
        }
    }

    @Test
    public void receiptBeyondTheOpenBillsKeepsBillAndExtraRows() throws Exception {
        raviWithCredits("100");
        // A 150 receipt against one 100 bill pays C1 in full and leaves 50 over.
        receipt(1, 2, "150", "");
        String receipt = read("Mobicash/CashReceipt/1.html");
        assertTrue(receipt.contains("<td class=\"td\">C1</td><td class=\"crd\">100.00</td>"));
        // The receipt records the 50 left over as an Extra row with zero credit and debit and a
        // balance of 50.
        assertTrue(receipt.contains("<td class=\"td\">Rno:1Extra</td><td class=\"crd\">.00</td><td class=\"deb\">.00</td><td class=\"bal\">50.00</td>"));
    }

    @Test
    public void creditDeleteBySnoTakesTheBillOffTheBooks() throws Exception {
        raviWithCredits("500", "250");
        click(R.id.creditbutton);
        pick(R.id.creditpnamespinner, 1);
        // Saving with the amount box empty is refused.
        click(R.id.creditsave);
        assertEquals("Check the Value", toast());
        // There is no bill with serial 9 among the two bills, so the delete is refused.
        type(R.id.creditsno, "9");
        click(R.id.creditdel);
        assertEquals("Invalied Sno", toast());
        // Deleting serial 1 removes bill C1 (500), so only the 250 credit remains in the summary.
        type(R.id.creditsno, "1");
        click(R.id.creditdel);
        assertFalse(read("Mobicash/Party/P1/billcash.html").contains("<td class=\"td\">C1</td>"));
        assertTrue(read("Mobicash/Party/Cash.html").contains("<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">250.00</td>"));
    }

    @Test
    public void chequeAndChequeReturnReceipts() throws Exception {
        raviWithCredits("500");
        // Payment position 0 is none of the four payment types, so the save is refused.
        receipt(1, 0, "100", "");
        assertEquals("Check the Value", toast());
        receipt(1, 1, "200", "111");
        String y = app.getyear(), my = app.getmonth() + y;
        String row = "<td class=\"cno\">111</td><td class=\"cdt\">01/01/2026</td><td class=\"cbn\">SBI</td><td class=\"rms\"></td><td class=\"camt\">200.00</td>";
        // One 200 cheque must appear in four registers: the book's month and year files and the
        // member's month and year files.
        for (String register : new String[]{"Mobicash/Party/" + y + "/Cheque/" + my, "Mobicash/Party/" + y + "/Cheque/" + y,
                "Mobicash/Party/P1/" + y + "/Cheque/" + my, "Mobicash/Party/P1/" + y + "/Cheque/" + y}) {
            assertTrue(register, read(register + ".html").contains(row));
        }
        // A cheque return of 80 becomes bill Crtn 111 at serial 1. The summary becomes 500 + 80 =
        // 580 credited, 200 received and 380 left.
        receipt(1, 3, "80", "111");
        assertTrue(read("Mobicash/Party/P1/billcash.html").contains(
                "<tr><td class=\"sno\">1</td><td class=\"td\">Crtn 111</td><td class=\"crd\">80</td>"));
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">580.00</td><td class=\"deb\">200.00</td><td class=\"bal\">380.00</td>"));
    }

    @Test
    public void findEditAndDeleteAReceipt() throws Exception {
        raviWithCredits("500");
        receipt(1, 1, "200", "111");
        // Finding receipt 1 fills the entry boxes with its amount, cheque number and borrower
        // code.
        findReceipt("1");
        assertEquals("200.00", text(R.id.cashamount));
        assertEquals("111", text(R.id.chequeno));
        assertEquals("P1", text(R.id.cashpcode));
        // Editing the amount to 150 rewrites the saved receipt and the summary, leaving 500 - 150
        // = 350.
        type(R.id.cashamount, "150");
        click(R.id.cashedit);
        assertEquals("Updated....", toast());
        assertTrue(read("Mobicash/Party/CashSave.html").contains("<td class=\"cheque\">111</td><td class=\"cdate\">01/01/2026</td><td class=\"amount\">150.00</td>"));
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">500.00</td><td class=\"deb\">150.00</td><td class=\"bal\">350.00</td>"));
        // Receipt 1 is found again before the delete.
        click(R.id.cashfind);
        click(R.id.cashdel);
        assertEquals("Deleted....", toast());
        // The delete removes the saved receipt, restores the 500 balance and takes cheque 111 out
        // of the book's and the member's yearly registers.
        assertFalse(read("Mobicash/Party/CashSave.html").contains("<td class=\"rno\">1</td>"));
        assertTrue(read("Mobicash/Party/Cash.html").contains("<td class=\"bal\">500.00</td>"));
        String y = app.getyear();
        assertFalse(read("Mobicash/Party/" + y + "/Cheque/" + y + ".html").contains("<td class=\"cno\">111</td>"));
        assertFalse(read("Mobicash/Party/P1/" + y + "/Cheque/" + y + ".html").contains("<td class=\"cno\">111</td>"));
    }

    @Test
    public void balanceOfExactlyZeroResetsTheOutstandingRow() throws Exception {
        raviWithCredits("500");
        // Paying exactly the 500 owed leaves zero, and the summary row then shows a plain 0 in all
        // three cells instead of two-decimal values.
        receipt(1, 2, "500", "");
        assertTrue(read("Mobicash/Party/Cash.html").contains(
                "<td class=\"td\"><b>RAVI</b></td><td class=\"crd\">0</td><td class=\"deb\">0</td><td class=\"bal\">0</td>"));
    }

    @Test
    public void chequeRegisterSerialsStayInOrderAfterADelete() throws Exception {
        // Three 100 cheques are posted against a 900 credit.
        raviWithCredits("900");
        receipt(1, 1, "100", "111");
        receipt(1, 1, "100", "222");
        receipt(1, 1, "100", "333");
        findReceipt("2");
        // Deleting receipt 2 (cheque 222) must renumber the month register's serials to 1 and 2
        // while keeping bill numbers 1 and 3, with no serial 3 left behind.
        click(R.id.cashdel);
        String register = read("Mobicash/Party/" + app.getyear() + "/Cheque/" + app.getmonth() + app.getyear() + ".html");
        assertFalse(register.contains("<td class=\"cno\">222</td>"));
        assertTrue(register.contains("<td class=\"sno\">1</td><td class=\"bno\">1</td>"));
        assertTrue(register.contains("<td class=\"sno\">2</td><td class=\"bno\">3</td>"));
        assertFalse(register.contains("<td class=\"sno\">3</td>"));
    }

    @Test
    public void unreadableCountersStopTheSave() throws Exception {
        raviWithCredits("500");
        // The borrowers' billc.html and the givers' bill.html are both replaced with a single
        // non-numeric cell.
        Files.write(cashbook("Mobicash/Party/billc.html").toPath(), "<td>x</td>".getBytes("UTF-8"));
        Files.write(cashbook("Mobicash/Company/bill.html").toPath(), "<td>x</td>".getBytes("UTF-8"));
        credit(1, "250");
        // With those counters unreadable, both the credit and the receipt fail with a save error.
        assertEquals("Cash Save Error", toast());
        receipt(1, 2, "100", "");
        assertEquals("Cash Save Error", toast());
        // Neither the 250 credit nor a saved-receipt file may appear.
        assertFalse(read("Mobicash/Party/P1/billcash.html").contains("250"));
        assertFalse(cashbook("Mobicash/Party/CashSave.html").exists());
    }
}
