package bribeno.mobiretail;

import android.os.Environment;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    public String getcashbal(String cashpspinner) {
        cashpspinner = TextUtils.htmlEncode(cashpspinner);

        // The report is an HTML file, and it is read and edited as plain text by searching for
        // fixed tag strings. Any change to the markup written in cash() must keep those strings
        // byte-for-byte, or these lookups stop matching.
        File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/Cash.html");
        StringBuffer buff = new StringBuffer(getfile(myFile + ""));
        // The name was HTML-encoded above because cash() stores it encoded. Matching the raw name
        // would miss entries that contain characters like & or <.
        Integer s1 = buff.indexOf("<td class=\"td\"><b>" + cashpspinner + "</b>", 0);
        // A party with no row reports a balance of "0".
        String bal = "0";
        if (s1 != -1) {
            // An offset of 16 is the length of "<td class=\"bal\">", so s2 + 16 is where the
            // balance text starts. If the name matched but no bal cell follows, s2 is -1 and the
            // substring throws.
            Integer s2 = buff.indexOf("<td class=\"bal\">", s1 + 10);
            Integer s3 = buff.indexOf("</td></tr>", s2 + 10);
            bal = buff.substring(s2 + 16, s3);
        }
        return bal;
    }

    public String getcashbalttl() {
        File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/Cash.html");
        StringBuffer buff = new StringBuffer(getfile(myFile + ""));
        float balval = 0;
        for (int i = 0; i < buff.length(); i++) {
            // Only party rows carry class "bal". The totals row uses "td1", so it is never added
            // into this sum.
            Integer s1 = buff.indexOf("<td class=\"bal\">", i);
            if (s1 != -1) {
                Integer s3 = buff.indexOf("</td></tr>", s1 + 10);
                // Each row's balance was written with "##.00", for example "150.00" or ".50", and
                // Float.valueOf parses both forms.
                balval = balval + Float.valueOf(buff.substring(s1 + 16, s3));
                i = s3 + 10;
            } else {
                i = buff.length();
            }
        }
        return balval + "";
    }

    /**
     * This adds credit and debit to a party's row in Cash.html, or creates the row, and then
     * rewrites the file with a recomputed totals row. The credit, debit and bal arguments must
     * parse as floats. Otherwise the catch block writes back the buffer as it stood at that
     * moment.
     */
    public void cash(String cashpspinner, String credit, String debit, String bal) {
        cashpspinner = TextUtils.htmlEncode(cashpspinner);
        File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/Cash.html");
        StringBuffer buff = new StringBuffer("");
        try {
            String aDataRow = "";
            String aBuffer = "";
            myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/Cash.html");
            if (myFile.exists()) {
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer += aDataRow + "\n";
                }
                myReader.close();
                // The file is emptied before any edit is made. From here on, the only copy of the
                // old content is in buff, which is why the catch block writes buff back.
                myFile.delete();
                myFile.createNewFile();
                buff = new StringBuffer(aBuffer);
            } else {
                // A missing file starts as a header-only table with five columns. The rows
                // appended below must match that column order.
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />" +
                        "<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.td1{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".td{border:0.1em solid #E1E1E1;text-align:left}.sno{border:0.1em solid #E1E1E1}.crd{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".deb{border:0.1em solid #E1E1E1;text-align:right}.bal{border:0.1em solid #E1E1E1;text-align:right}</style></head>" +
                        "<body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">" +
                        "<tr><th colspan=\"5\">OutStanding Customer Cash Report</th></tr><tr><th>Sno</th><th>Partyname</th><th>Credit</th><th>Cash</th><th>Balance</th></tr>");
            }
            // The old totals row is cut off together with the closing tags. The new totals and the
            // closing tags are appended only when the file is written.
            int h = buff.indexOf("<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
            if (h != -1) {
                buff.replace(h, buff.length(), "");
            }
            // sni starts at 1 and is incremented once per existing sno cell, so a new row is
            // numbered one past the current row count. For example, three rows give sni = 4.
            int sni = 1;
            for (int i = 0; i < buff.length(); i++) {
                Integer s1 = buff.indexOf("<td class=\"sno\">", i);
                if (s1 != -1) {
                    sni++;
                    i = s1 + 50;
                } else {
                    i = buff.length();
                }
            }
            // The closing "</b></td>" is part of the match, so a name that is a prefix of another
            // name does not hit the longer name's row.
            Integer s1 = buff.indexOf("<td class=\"td\"><b>" + cashpspinner + "</b></td>", 0);
            if (s1 == -1) {
                // A new row stores bal exactly as the caller passed it. An existing row instead
                // derives its balance from its accumulated credit and debit.
                buff.insert(buff.length(), "<tr><td class=\"sno\">" + sni + "</td><td class=\"td\"><b>" + cashpspinner + "</b></td><td class=\"crd\">" +
                        new DecimalFormat("##.00").format(Float.valueOf(credit)) + "</td><td class=\"deb\">" +
                        new DecimalFormat("##.00").format(Float.valueOf(debit)) + "</td><td class=\"bal\">" +
                        new DecimalFormat("##.00").format(Float.valueOf(bal)) + "</td></tr>");
            } else {
                // The offset 16 is the length of "<td class=\"crd\">", and "<td class=\"deb\">"
                // has the same length. Every search starts at s1, so it stays inside this party's
                // row.
                float crd = Float.valueOf(buff.substring(buff.indexOf("<td class=\"crd\">", s1) + 16, buff.indexOf("</td><td class=\"deb\">", s1))) + Float.valueOf(credit);
                buff.replace(buff.indexOf("<td class=\"crd\">", s1) + 16, buff.indexOf("</td><td class=\"deb\">", s1), "" + new DecimalFormat("##.00").format(crd));
                float deb = Float.valueOf(buff.substring(buff.indexOf("<td class=\"deb\">", s1) + 16, buff.indexOf("</td><td class=\"bal\">", s1))) + Float.valueOf(debit);
                buff.replace(buff.indexOf("<td class=\"deb\">", s1) + 16, buff.indexOf("</td><td class=\"bal\">", s1), "" + new DecimalFormat("##.00").format(deb));
                // A worked example: a stored credit of 100.00 plus 50 gives 150, and a stored
                // debit of 30.00 plus 20 gives 50. The balance is then 150 - 50 = 100, written as
                // "100.00".
                float bal1 = crd - deb;
                // When the balance is exactly zero, the row is rewritten with credit, debit and
                // balance set to a bare "0". This clears the accumulated history.
                if (bal1 == 0) {
                    buff.replace(s1, buff.indexOf("</td></tr>", s1), "<td class=\"td\"><b>" + cashpspinner + "</b></td><td class=\"crd\">0</td><td class=\"deb\">0</td><td class=\"bal\">0");
                } else {
                    buff.replace(buff.indexOf("<td class=\"bal\">", s1) + 16, buff.indexOf("</td></tr>", s1), "" + new DecimalFormat("##.00").format(bal1));
                }
            }
            float strcrdN = 0;
            float strdebN = 0;
            float balttl = 0;
            int k1;
            int k2;
            int k3;
            int k4;
            int k5;
            String crd, deb, ball;
            // These loops rebuild the column totals from every row. A cell found empty counts as 0
            // rather than failing the parse.
            for (int i = 0; i < buff.length(); i++) {
                k1 = buff.indexOf("<td class=\"crd\">", i);
                if (k1 != -1) {
                    k2 = buff.indexOf("</td><td class=\"deb\">", k1);
                    k3 = buff.indexOf("</td>", k2 + 15);
                    k4 = buff.indexOf("</td><td class=\"bal\">", k3);
                    k5 = buff.indexOf("</td></tr>", k4 + 15);
                    crd = buff.substring(k1 + 16, k2);
                    if (crd.length() == 0) {
                        crd = "0";
                    }
                    strcrdN = strcrdN + Float.valueOf(crd);
                    // The offset 21 is the length of "</td><td class=\"deb\">", which is 5 + 16.
                    // The bal cell is skipped the same way, using k4 + 21.
                    deb = buff.substring(k2 + 21, k3);
                    if (deb.length() == 0) {
                        deb = "0";
                    }
                    strdebN = strdebN + Float.valueOf(deb);
                    ball = buff.substring(k4 + 21, k5);
                    if (ball.length() == 0) {
                        ball = "0";
                    }
                    balttl = balttl + Float.valueOf(ball);
                    i = k3 + 50;
                } else {
                    i = buff.length();
                }
            }
            // Note that "##.00" prints a zero total as ".00" and 5 as "5.00".
            String ttlcredit = new DecimalFormat("##.00").format(strcrdN);
            String ttldebit = new DecimalFormat("##.00").format(strdebN);
            String ttlbalstr = new DecimalFormat("##.00").format(balttl);
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write("" + buff.toString() + "<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Amount</b></td><td style=\"color:red\" class=\"td1\">" + ttlcredit +
                    "</td><td style=\"color:red\" class=\"td1\">" + ttldebit + "</td><td style=\"color:red\" class=\"td1\">" + ttlbalstr + "</td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            Toast.makeText(this, "cash error", Toast.LENGTH_SHORT).show();
            try {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(buff.toString() + "</table></body></html>");
                fWriter.flush();
                fWriter.close();
            } catch (Exception ee) {
                Toast.makeText(this, "cash error", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * This adds, replaces or deletes the row for billno in the party's cheque report. Deletion
     * happens when status contains "Delete". The same edit is applied first to the monthly file
     * and then to the yearly file, and each file has its own rollback.
     */
    public void partysalechequeentry(String billno, String billdate, String pname, String cno, String cbank, String remarks, String camount,
                                     String pcode, String cdate, String status) {
        billno = TextUtils.htmlEncode(billno);
        billdate = TextUtils.htmlEncode(billdate);
        pname = TextUtils.htmlEncode(pname);
        cno = TextUtils.htmlEncode(cno);
        cbank = TextUtils.htmlEncode(cbank);
        remarks = TextUtils.htmlEncode(remarks);
        cdate = TextUtils.htmlEncode(cdate);
        // mkdir creates only the last directory level. The Party/pcode folder must already exist,
        // or the folders and the file are not created and the write fails into the catch block.
        File myFileA = new File("" + Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcode + "/" + getyear() + "");
        if (!myFileA.exists()) {
            myFileA.mkdir();
        }
        File myFileB = new File("" + Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcode + "/" + getyear() + "/" + "Cheque");
        if (!myFileB.exists()) {
            myFileB.mkdir();
        }

        File myFile = new File("" + Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcode + "/" + getyear() + "/" + "Cheque/" + getmonth() + "" + getyear() + ".html");
        StringBuffer buff = new StringBuffer("");
        String Catchstr = "";
        try {
            if (!myFile.exists()) {
                // The new file's template ends in a placeholder "Total:" row. It is stripped by
                // the h1 cut below before any row is added.
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />" +
                        "<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.bdt{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".td1{border:0.1em solid #E1E1E1;text-align:right}.td{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.pnme{border:0.1em solid #E1E1E1}" +
                        ".rdt{border:0.1em solid #E1E1E1}.cno{border:0.1em solid #E1E1E1}.cnam{border:0.1em solid #E1E1E1}" +
                        ".cdt{border:0.1em solid #E1E1E1}.cbn{border:0.1em solid #E1E1E1}.rms{border:0.1em solid #E1E1E1}" +
                        ".camt{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\">" +
                        "<table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"9\">Customerwise Received Cheque Report</th></tr>" +
                        "<tr><th colspan=\"9\">Date Month:" + getmonth() + "/" + getyear() + "</th>" +
                        "</tr><tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Customer Name</th>" +
                        "<th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th><th>Cheque Amount</th></tr><tr><td colspan=\"8\" class=\"td1\"><b>Total:" + "</b></td></table>");
                // Catchstr keeps the content as it was before the edit. The catch block restores
                // it, because the file has already been emptied.
                Catchstr = buff.toString();
            } else {
                buff = new StringBuffer(getfile(myFile + ""));
                Catchstr = buff.toString();
                myFile.delete();
                myFile.createNewFile();
            }
            int j = 0;

            // Everything from the totals row onward is cut off. The closing tags come back with
            // the totals written at the end.
            int h1 = buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:", 0);
            if (h1 != -1) {
                buff.replace(h1, buff.length(), "");
            }
            //replacing reqd line starts here
            j = buff.indexOf("<td class=\"bno\">" + billno + "</td>");
            if (j == -1) {
                // New rows are inserted with the number 1. The renumbering loop below gives them
                // their real position.
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                        "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                        "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) + "</td></tr>");
            } else {
                // This searches back from the bill cell to the "<tr>" that opens its row. The
                // matching "</tr>" is then found after that point.
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if ((status.indexOf("Delete", 0) == -1)) {
                    buff.replace(j1, j2, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                            "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                            "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) + "</td></tr>");
                } else {
                    // The extra 5 also removes the "</tr>" of the deleted row, so no empty row is
                    // left behind.
                    buff.replace(j1, j2 + 5, "");
                }
            }
            //replacing reqd lines ends here
            int i = 0;
            int sni = 1;
            // Every sno cell is renumbered 1, 2, 3 and so on in file order. This keeps the numbers
            // contiguous after an insert or a delete.
            for (i = 0; i < buff.length(); i++) {
                int s1 = buff.indexOf("<td class=\"sno\">", i);
                if (s1 != -1) {
                    int s2 = buff.indexOf("</td>", s1);
                    if (sni != 0) {
                        buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");
                        sni++;
                        i = s2;
                    } else {
                        i = buff.length();
                    }
                } else {
                    i = buff.length();
                }
            }
            float ttl = 0;
            for (i = 0; i < buff.length(); i++) {
                // The offset 17 is the length of "<td class=\"camt\">". The camt cell is the last
                // cell in each row, so its text runs up to "</td></tr>".
                int s1 = buff.indexOf("<td class=\"camt\">", i);
                if (s1 != -1) {
                    int s2 = buff.indexOf("</td></tr>", s1);
                    ttl = ttl + Float.valueOf(buff.substring(s1 + 17, s2));
                    i = s2;
                } else {
                    i = buff.length();
                }
            }
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00").format(ttl) + "</b></td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            try {
                FileWriter fWriter = new FileWriter(myFile);
                // A failed edit puts back the pre-edit text. If the failure happens before that
                // text was captured, Catchstr is empty and the file is left empty.
                fWriter.write(Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this, "PartySaleCheque Error", Toast.LENGTH_LONG).show();
            } catch (Exception ee) {

            }
        }
        //for yearwise........
        myFile = new File("" + Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcode + "/" + getyear() + "/" + "Cheque/" + getyear() + ".html");
        buff = new StringBuffer("");
        Catchstr = "";
        try {
            if (!myFile.exists()) {
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />" +
                        "<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.bdt{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".td1{border:0.1em solid #E1E1E1;text-align:right}.td{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.pnme{border:0.1em solid #E1E1E1}" +
                        ".rdt{border:0.1em solid #E1E1E1}.cno{border:0.1em solid #E1E1E1}.cnam{border:0.1em solid #E1E1E1}" +
                        ".cdt{border:0.1em solid #E1E1E1}.cbn{border:0.1em solid #E1E1E1}.rms{border:0.1em solid #E1E1E1}" +
                        ".camt{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\">" +
                        "<table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"9\">Customerwise Received Cheque Report</th></tr>" +
                        "<tr><th colspan=\"9\">Date Year:" + getyear() + "</th>" +
                        "</tr><tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Customer Name</th>" +
                        "<th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th><th>Cheque Amount</th></tr><tr><td colspan=\"8\" class=\"td1\"><b>Total:" + "</b></td></table>");
                Catchstr = buff.toString();
            } else {
                buff = new StringBuffer(getfile(myFile + ""));
                Catchstr = buff.toString();
                myFile.delete();
                myFile.createNewFile();
            }
            int j = 0;

            int h1 = buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:", 0);
            if (h1 != -1) {
                buff.replace(h1, buff.length(), "");
            }
            //replacing reqd line starts here
            j = buff.indexOf("<td class=\"bno\">" + billno + "</td>");
            if (j == -1) {
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                        "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                        "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) + "</td></tr>");
                // When a new row is appended, the rollback copy moves up to include that row. A
                // later failure then keeps the new row instead of the original content.
                Catchstr = buff.toString();
            } else {
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if ((status.indexOf("Delete", 0) == -1)) {
                    buff.replace(j1, j2, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                            "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                            "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) + "</td></tr>");
                } else {
                    buff.replace(j1, j2 + 5, "");
                }
            }
            //replacing reqd lines ends here
            int i = 0;
            int sni = 1;
            for (i = 0; i < buff.length(); i++) {
                int s1 = buff.indexOf("<td class=\"sno\">", i);
                if (s1 != -1) {
                    int s2 = buff.indexOf("</td>", s1);
                    if (sni != 0) {
                        buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");
                        sni++;
                        i = s2;
                    } else {
                        i = buff.length();
                    }
                } else {
                    i = buff.length();
                }
            }
            float ttl = 0;
            for (i = 0; i < buff.length(); i++) {
                int s1 = buff.indexOf("<td class=\"camt\">", i);
                if (s1 != -1) {
                    int s2 = buff.indexOf("</td></tr>", s1);
                    ttl = ttl + Float.valueOf(buff.substring(s1 + 17, s2));
                    i = s2;
                } else {
                    i = buff.length();
                }
            }
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00").format(ttl) + "</b></td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            try {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this, "PartySaleCheque Error", Toast.LENGTH_LONG).show();
            } catch (Exception ee) {

            }
        }

    }

}
