package bribeno.mobiretail;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {

    String Receipt="";

    /**
     * Records one bill or payment for party pcodetxt in its billcash.html ledger by editing the
     * HTML text directly. Any cashtype without "Credit" is a cash payment spread over the open
     * bills; otherwise billno is added, updated or removed. Totals are always recomputed and the
     * footer row rewritten.
     */
    public void cmpbillcash(String pcodetxt,String cashpspinner,String billno,String cashtype,String cashamt,String dates){
        StringBuffer buff = new StringBuffer("");
        String aBuffer="";
        File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company/"+ pcodetxt +"/billcash.html");
        try {
            String str="";
            if (myFile.exists()) {
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer +=aDataRow + "\n";
                }
                myReader.close();
                // The file is deleted and recreated before editing, so aBuffer holds the only copy
                // of the old text; the catch block writes it back if anything fails.
                myFile.delete();
                myFile.createNewFile();
                buff = new StringBuffer(aBuffer);



                int s2, s3, s4, s5, d1, d2, k1, k2, s1, h,
                        j1, j3;
                String cre, deb, bal, debil, billnoo="";
                float amt,amtt, ng=0, ans;

                // Total Amount
                h = buff.indexOf(
                        "<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\">",
                        0);
                // Strips the old totals footer and everything after it; a fresh footer is written
                // at the end. If the footer is missing, h is -1 and replace throws, which sends
                // control to the restore path.
                buff.replace(h, buff.length(), "");


                if (cashtype.indexOf("Credit",0)==-1) {
                    // Under Cash Pay
                    amt = Float.valueOf(cashamt);
                    for (int i = 0; i < buff.length(); i++) {
                        s1 = buff.indexOf("<td class=\"crd\">", i);
                        if (s1 != -1) {
                            s2 = buff.indexOf("</td><td class=\"deb\">", s1 + 10);
                            s3 = buff.indexOf("</td><td class=\"bal\">", s2 + 10);
                            s4 = buff.indexOf("</td></tr>", s3 + 15);
                            // The offsets are marker lengths: 16 for <td class="crd"> and 21 for
                            // </td><td class="deb"> or </td><td class="bal">.
                            cre = buff.substring((s1 + 16), s2);
                            deb = buff.substring((s2 + 21), s3);
                            bal = buff.substring((s3 + 21), s4);
                            billnoo = "";
                            j1 = buff.lastIndexOf("<td class=\"td\">", s1);
                            if (j1 != -1) {
                                j3 = buff
                                        .indexOf(
                                                "</td><td class=\"crd\">",
                                                j1);
                                // 15 is the length of <td class="td">, so billnoo is the bill
                                // number cell just before this row's credit cell.
                                billnoo = buff.substring((j1 + 15), j3);
                            }
                            // The payment is applied to the first row found. When ans < 0 the
                            // payment covers this bill, so the row is removed. For a positive
                            // balance, the balance is posted and the rest carries on: bal 300 and
                            // amt 500 give ans -200, post 300 and leave amt 200.
                            ans = Float.valueOf(bal) - amt;
                            if (ans < 0) {
                                if (bal.indexOf("-", 0) == -1) {

                                    cmpbillcashstd(pcodetxt, cashpspinner, "Rno:"
                                            + Receipt + "Bill:" + billnoo, "Cash", "" + bal);
                                    cmpbillcashstdmonthwise(cashpspinner, "Rno:"
                                            + Receipt + "Bill:" + billnoo, "Cash", bal);

                                    cmpreceipt(billnoo, cre, deb, bal, Receipt);
                                    cmpcash(cashpspinner, "0", "" + bal, "0");


                                    amt = -ans;
                                    ng = 0;
                                } else {
                                    // A negative balance is an advance. The row is dropped, amt is
                                    // reset to the full cashamt, and ng keeps the advance size for
                                    // the next row's debit.
                                    amt = Float.valueOf(cashamt);
                                    ng = Float.valueOf(bal.replace("-", ""));
                                }
                                s5 = buff.lastIndexOf("<tr>", s1);
                                buff.replace(s5, s4 + 10, "");
                                // Searching resumes just before where the removed row began, after
                                // the loop's i++. A negative start is treated as 0 by indexOf.
                                i = s5 - 10;
                            } else if (ans > 0) {

                                cmpbillcashstd(pcodetxt, cashpspinner, "Rno:"
                                        + Receipt + "Bill:" + billnoo, "Cash", "" + amt);
                                cmpbillcashstdmonthwise(cashpspinner, "Rno:"
                                        + Receipt + "Bill:" + billnoo, "Cash", "" + amt);
                                cmpreceipt(billnoo, cre, deb, "" + amt, Receipt);
                                cmpcash(cashpspinner, "0", "" + amt, "0");

                                // The new debit adds this payment, the old debit and any carried
                                // advance. For example, cre 1000, deb 200, amt 300 and ng 0 give
                                // debit 500 and balance 500.
                                debil = "" + (amt + Float.valueOf(deb) + ng);
                                amtt = Float.valueOf(cre)
                                        - Float.valueOf(debil);
                                buff.replace(s2, s4, "</td>"
                                        + "<td class=\"deb\">" + debil + "</td>"
                                        + "<td class=\"bal\">" + amtt);
                                // The payment is used up, so the loop ends.
                                i = buff.length();
                            } else if (ans == 0) {

                                cmpbillcashstd(pcodetxt, cashpspinner, "Rno:"
                                        + Receipt + "Bill:" + billnoo, "Cash", "" + amt);
                                cmpbillcashstdmonthwise(cashpspinner, "Rno:"
                                        + Receipt + "Bill:" + billnoo, "Cash", "" + amt);
                                cmpreceipt(billnoo, cre, deb, "" + amt, Receipt);
                                cmpcash(cashpspinner, "0", "" + amt, "0");
                                s5 = buff.lastIndexOf("<tr>", s1);
                                buff.replace(s5, s4 + 10, "");
                                i = buff.length();
                            }
                        } else if (amt > 0) {
                            cmpbillcashstd(pcodetxt, cashpspinner, "Rno:"
                                    + Receipt + "Extra", "Cash", "" + amt);
                            cmpbillcashstdmonthwise(cashpspinner, "Rno:"
                                    + Receipt + "Extra", "Cash", "" + amt);
                            cmpreceipt("Rno:" + Receipt + "Extra", "0", "0",
                                    "" + amt, Receipt);
                            cmpcash(cashpspinner, "0", "" + amt, "0");

                            buff.insert(buff.length(),
                                    "<tr><td class=\"sno\">1</td>"
                                            + "<td class=\"td\">Receipt:" + Receipt
                                            + "</td>" + "<td class=\"crd\">" + "0"
                                            + "</td>" + "<td class=\"deb\">" + amt
                                            + "</td>" + "<td class=\"bal\">-" + amt
                                            + "</td>" + "</tr>");
                            i = buff.length();
                        } else
                            i = buff.length();

                    }


                    for (int i = 0; i < buff.length(); i++) {
                        // Counter restarts on every pass
                        int sni1 = 1;
                        s1 = buff.indexOf("<td class=\"sno\">", i);
                        if (s1 != -1) {
                            s2 = buff.indexOf("</td>", s1);
                            if (sni1 != 0) {
                                buff.replace(s1, s2 + 5, "<td class=\"sno\">"
                                        + sni1 + "</td>");
                                sni1++;
                                i = s2;
                            } else
                                i = buff.length();

                        } else
                            i = buff.length();
                    }

                }else{
                    k1 = buff.indexOf(
                            "<td class=\"td\">" + billno + "</td>", 0);
                    // This bill number is not yet in the ledger, so a new credit row is built with
                    // balance equal to cashamt.
                    if (k1 == -1) {
                        str += "<tr><td class=\"sno\">1</td>"
                                + "<td class=\"td\">" + billno + "</td>"
                                + "<td class=\"crd\">" + cashamt + "</td>"
                                + "<td class=\"deb\">" + "0" + "</td>"
                                + "<td class=\"bal\">" + (cashamt) + "</td>"
                                + "</tr>";
                        // Bills whose number contains "Crtn" go before the first data row; all
                        // others are appended.
                        if (billno.indexOf("Crtn", 0) != -1) {
                            int o = buff.indexOf("<tr><td class=\"sno\">", 0);
                            if (o != -1) {
                                buff.insert(o, str);
                            } else {
                                buff.insert(buff.length(), str);
                            }
                        } else
                            buff.insert(buff.length(), str);

                    } else {

                        // The bill already exists, so its credit, debit and balance cells are
                        // located from its bill cell.
                        d1 = buff.indexOf("<td class=\"crd\">", k1 + 15);

                        if (d1 != -1) {
                            d2 = buff.indexOf("</td><td class=\"deb\">", d1 + 10);
                            d2 = buff.indexOf("</td><td class=\"bal\">", d2 + 10);
                            d2 = buff.indexOf("</td></tr>", d2 + 15);
                            // Unless dates contains "Delete", the row is reset to the new amount
                            // with zero debit. With "Delete", the whole row is cut out instead.
                            if (dates.indexOf("Delete",0)==-1) {
                                buff.replace(d1, d2, "<td class=\"crd\">" + (cashamt)
                                        + "</td>" + "<td class=\"deb\">" + "0"
                                        + "</td>" + "<td class=\"bal\">" + (cashamt));
                            }else {
                                d1 = buff.lastIndexOf("<tr>", k1 + 10);
                                d2 = buff.indexOf("</tr>", k1 + 10);
                                buff.replace(d1 ,d2,"");
                            }
                        }
                    }
                }
                int sno=1;
                // Renumbers every sno cell 1, 2, 3 … in document order after rows were added or
                // removed.
                for (int i = 0; i < buff.length(); i++) {
                    k1 = buff.indexOf("<td class=\"sno\">", i);
                    if (k1 != -1) {
                        k2 = buff.indexOf("</td>", k1);
                        if (sno != 0) {
                            buff.replace(k1, k2 + 5, "<td class=\"sno\">" + (sno) + "</td>");
                            sno++;
                            i = k2;
                        } else
                            i = buff.length();
                    } else
                        i = buff.length();
                }



            } else {
                // With no existing file, only a credit entry creates a row. A cash payment
                // produces just the header, with empty totals.
                if (cashtype.indexOf("Credit",0)!=-1){
                    str += "<tr><td class=\"sno\">1</td>" + "<td class=\"td\">"
                            + billno + "</td>" + "<td class=\"crd\">" + cashamt
                            + "</td>" + "<td class=\"deb\">" + "0" + "</td>"
                            + "<td class=\"bal\">" + (cashamt) + "</td>" + "</tr>";
                }
                // This header defines the cell classes (sno, td, crd, deb, bal) that every indexOf
                // search above relies on.
                buff.insert(0, "<html><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"
                        + "<style>"
                        + "th{border:0.1em solid #F19122;text-align:center}"
                        + ".table{border:0.1em solid #F19122}"
                        + ".td{border:0.1em solid #F19122}"
                        + ".dt{border:0.1em solid #F19122}"
                        + ".sno{border:0.1em solid #F19122}"
                        + ".deb{border:0.1em solid #F19122}"
                        + ".crd{border:0.1em solid #F19122}"
                        + ".bal{border:0.1em solid #F19122}</style></head>"
                        + "<body bgcolor=\"#FFFFFF\">"
                        + "<table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr>"
                        + "<th class=\"td\" Colspan=\"6\">Party Name: "
                        + cashpspinner + "</th></tr><tr>"
                        + "<th class=\"td\" Colspan=\"6\">Outstanding Billwise Cash Details"
                        + "</th></tr><tr><th class=\"td\">Sno</th><th>BillNo</th>"
                        + "<th>Credit</th><th>Debit</th>" + "<th>Balance</th></tr>"
                        + str);

            }
            float strcrd = 0, strdeb = 0, balttl = 0;
            // Sums the credit, debit and balance columns over all rows for the footer.
            for (int i = 0; i < buff.length(); i++) {
                int k1 = buff.indexOf("<td class=\"crd\">", i);
                if (k1 != -1) {
                    int k2 = buff.indexOf("</td><td class=\"deb\">", k1);
                    int k3 = buff.indexOf("</td>", k2 + 15);
                    int k4 = buff.indexOf("</td><td class=\"bal\">", k3);
                    int k5 = buff.indexOf("</td></tr>", k4 + 15);
                    String cre = buff.substring((k1 + 16), k2);
                    // Empty cells count as zero so that Float.valueOf does not throw.
                    if (cre.length()==0) cre="0";
                    strcrd += Float.valueOf(cre);
                    String deb = buff.substring((k2 + 21), k3);
                    if (deb.length()==0) deb="0";
                    strdeb += Float.valueOf(deb);
                    String bal = buff.substring((k4 + 21), k5);
                    if (bal.length()==0) bal="0";
                    balttl += Float.valueOf(bal);
                    // Jumps past this row's debit cell so the next search finds the following
                    // row's credit cell.
                    i = k3 + 50;
                } else
                    i = buff.length();
            }

            // Rewrites the whole file: the edited rows, then the new totals row, then the table,
            // body and html closers.
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString()
                    + "<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total  Amount</b></td>"
                    + "<td style=\"color:red\" class=\"td\">" + (strcrd)
                    + "</td>" + "<td style=\"color:red\" class=\"td\">" + (strdeb)
                    + "</td>" + "<td style=\"color:red\" class=\"td\">" + (balttl)
                    + "</td></tr></table>" + "</body></html>");
            fWriter.flush();
            fWriter.close();

        } catch (Exception e) {
            // Any failure, including a non-numeric amount or a missing marker, shows the exception
            // text and restores the file's original contents.
            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            try {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(aBuffer + "");
                fWriter.flush();
                fWriter.close();
            } catch (Exception e1) {
            }
        }
    }
}
