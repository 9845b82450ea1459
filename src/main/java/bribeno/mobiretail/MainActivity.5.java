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

// Writes cheque sale entries, cash entries and receipt bills to HTML report files on external storage.
public class MainActivity extends AppCompatActivity {

    /**
     * Records one received cheque in two reports, the monthly file and then the yearly file. Both
     * run the same steps, so the entry, its edit or its removal shows up in each. A Status
     * containing "Delete" anywhere removes the row matched by billno. Any other Status inserts a
     * new row or overwrites the matching one.
     */
    public void salechequeentry(String billno, String billdate, String pname, String cno, String cbank, String remarks, String camount, String cdate, String Status)
    {
		// Values are HTML-escaped before they go into the markup. Text such as "<td" inside a name
		// then cannot be mistaken for a cell tag by the indexOf lookups below. A null value stays
		// null.
		billno = htmlText(billno);
		billdate = htmlText(billdate);
		pname = htmlText(pname);
		cno = htmlText(cno);
		cbank = htmlText(cbank);
		remarks = htmlText(remarks);
		cdate = htmlText(cdate);
		// mkdir creates only the last path level, so the CASHBOOK/Mobicash/Party folders must
		// already exist. The year folder has to be made before the Cheque folder inside it.
		File myFileA = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + getyear());
		if(!myFileA.exists())
			myFileA.mkdir();
		File myFileB = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + getyear() + "/Cheque");
		if(!myFileB.exists())
			myFileB.mkdir();
		// The file name is the month followed by the year, so each month of a year gets its own
		// report.
		File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + getyear() + "/Cheque/"+ getmonth() + getyear() + ".html");
		StringBuffer buff = new StringBuffer("");
        String Catchstr="";
		try {
            if (!myFile.exists()) {
                // The template ends with an unfinished total row. The "Total:" search below strips
                // it just like a finished one, so new and existing files take the same path.
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.td1{border:0.1em solid #E1E1E1;text-align:right}.bdt{border:0.1em solid #E1E1E1;text-align:center}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1;text-align:center}.sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.pnme{border:0.1em solid #E1E1E1}.rdt{border:0.1em solid #E1E1E1}.cno{border:0.1em solid #E1E1E1}.cnam{border:0.1em solid #E1E1E1}.cdt{border:0.1em solid #E1E1E1}.cbn{border:0.1em solid #E1E1E1}.rms{border:0.1em solid #E1E1E1}.camt{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"9\">Customer Received Cheque Report</th></tr><tr><th colspan=\"9\">Date Month:" + getmonth() + "/" + getyear() + "</th></tr><tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Customer Name</th><th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th><th>Cheque Amount</th></tr><tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td></table>");
                // Catchstr keeps the content as it was before this call. If anything later throws,
                // the catch block writes this back, so a failed update does not leave the file
                // emptied.
                Catchstr=buff.toString();
			} else {
                buff = new StringBuffer(getfile("" + myFile));
                Catchstr=buff.toString();
				// The file is deleted and recreated empty before the new content is built. From
				// here until the write, the only copy is in memory and in Catchstr.
				myFile.delete();
				myFile.createNewFile();
			}

			// drop the total row; it is rebuilt when the file is written
			int h1 = buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:", 0);
            if (h1 != -1) {
                buff.replace(h1, buff.length(), "");
            }

            // Rows are keyed by receipt number. The escaped billno has to match the stored cell
            // text exactly.
            int j = buff.indexOf("<td class=\"bno\">" + billno + "</td>");
            if (j == -1) {
                // Every new or replaced row gets serial 1 as a placeholder. The renumbering loop
                // rewrites it.
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                        "</td><td class=\"bdt\">" + billdate +
                        "</td><td class=\"pnme\">" + pname +
                        "</td><td class=\"cno\">" + cno +
                        "</td><td class=\"cdt\">" + cdate +
                        "</td><td class=\"cbn\">" + cbank +
                        "</td><td class=\"rms\">" + remarks +
                        "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) +
                        "</td></tr>");
            } else {
                // The row start is found by searching back for "<tr>" from just past the match.
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if (Status.indexOf("Delete", 0) == -1) {
                    buff.replace(j1, j2, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                            "</td><td class=\"bdt\">" + billdate +
                            "</td><td class=\"pnme\">" + pname +
                            "</td><td class=\"cno\">" + cno +
                            "</td><td class=\"cdt\">" + cdate +
                            "</td><td class=\"cbn\">" + cbank +
                            "</td><td class=\"rms\">" + remarks +
                            "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) +
                            "</td></tr>");
                } else
                    buff.replace(j1, j2+5, "");
            }

            // renumber the serial number column
            int i, s1, s2, sni = 1;
            // Serials are assigned in document order, starting at 1. sni starts at 1 and only
            // grows, so the loop stops only when no further "sno" cell is found.
            for (i = 0; i < buff.length(); i++) {
                s1 = buff.indexOf("<td class=\"sno\">", i);
                if (s1 != -1) {
                    s2 = buff.indexOf("</td>", s1);

                    if (sni != 0) {
                        buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");
                        sni++;
                        // Scanning resumes after the cell just rewritten. The replacement text is
                        // no longer than the region searched next, so no cell is skipped.
                        i = s2;
                    } else
                        i = buff.length();
                } else
                    i = buff.length();
            }

            // sum the cheque amounts
            float ttl = 0;
            for (i = 0; i < buff.length(); i++) {
                s1 = buff.indexOf("<td class=\"camt\">", i);
                if (s1 != -1) {
                    s2 = buff.indexOf("</td></tr>", s1);
                    // 17 is the length of <td class="camt">, so the substring is the amount text
                    // up to "</td></tr>". The sum is a float and is formatted with "##.00" at the
                    // end.
                    ttl += Float.valueOf(buff.substring(s1 + 17, s2));
                    i = s2;
                } else
                    i = buff.length();
            }

            FileWriter fWriter = new FileWriter(myFile);
            // The total row and closing tags are added back here, after the loops, so the sums
            // never read them.
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00").format(ttl) + "</b></td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            try {
                // The stored pre-update content is restored. For a file that did not exist, this
                // is the bare template.
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("" + Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this, "SaleCheque Error", Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
            }
        }

        // The yearly report repeats the monthly steps. Its file name is the year alone.
        myFile = new File(Environment.getExternalStorageDirectory()
                + "/CASHBOOK/Mobicash/Party/" + getyear() + "/Cheque/"
                + getyear() + ".html");
        buff = new StringBuffer("");
        Catchstr="";
        try {
            if (!myFile.exists()) {
                // Same template as the monthly one, but the heading shows only the year.
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.td1{border:0.1em solid #E1E1E1;text-align:right}.bdt{border:0.1em solid #E1E1E1;text-align:center}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1;text-align:center}.sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.pnme{border:0.1em solid #E1E1E1}.rdt{border:0.1em solid #E1E1E1}.cno{border:0.1em solid #E1E1E1}.cnam{border:0.1em solid #E1E1E1}.cdt{border:0.1em solid #E1E1E1}.cbn{border:0.1em solid #E1E1E1}.rms{border:0.1em solid #E1E1E1}.camt{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"9\">Customer Received Cheque Report</th></tr><tr><th colspan=\"9\">Date Year: " + getyear() + "</th></tr><tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Customer Name</th><th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th><th>Cheque Amount</th></tr><tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td></table>");
                Catchstr=buff.toString();
            } else {
                buff = new StringBuffer(getfile("" + myFile));
                Catchstr=buff.toString();
                myFile.delete();
                myFile.createNewFile();
            }

            // drop the total row; it is rebuilt when the file is written
            int h1 = buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:", 0);
            if (h1 != -1) {
                buff.replace(h1, buff.length(), "");
            }

            int j = buff.indexOf("<td class=\"bno\">" + billno + "</td>");
            if (j == -1) {
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                        "</td><td class=\"bdt\">" + billdate +
                        "</td><td class=\"pnme\">" + pname +
                        "</td><td class=\"cno\">" + cno +
                        "</td><td class=\"cdt\">" + cdate +
                        "</td><td class=\"cbn\">" + cbank +
                        "</td><td class=\"rms\">" + remarks +
                        "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) +
                        "</td></tr>");
            } else {
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if (Status.indexOf("Delete", 0) == -1) {
                    buff.replace(j1, j2, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                            "</td><td class=\"bdt\">" + billdate +
                            "</td><td class=\"pnme\">" + pname +
                            "</td><td class=\"cno\">" + cno +
                            "</td><td class=\"cdt\">" + cdate +
                            "</td><td class=\"cbn\">" + cbank +
                            "</td><td class=\"rms\">" + remarks +
                            "</td><td class=\"camt\">" + new DecimalFormat("##.00").format(Float.valueOf(camount)) +
                            "</td></tr>");
                } else
                    buff.replace(j1, j2+5, "");
            }

            // renumber the serial number column
            int i, s1, s2, sni = 1;
            for (i = 0; i < buff.length(); i++) {
                s1 = buff.indexOf("<td class=\"sno\">", i);
                if (s1 != -1) {
                    s2 = buff.indexOf("</td>", s1);

                    if (sni != 0) {
                        buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");
                        sni++;
                        i = s2;
                    } else
                        i = buff.length();
                } else
                    i = buff.length();
            }

            // sum the cheque amounts
            float ttl = 0;
            for (i = 0; i < buff.length(); i++) {
                s1 = buff.indexOf("<td class=\"camt\">", i);
                if (s1 != -1) {
                    s2 = buff.indexOf("</td></tr>", s1);
                    ttl += Float.valueOf(buff.substring(s1 + 17, s2));
                    i = s2;
                } else
                    i = buff.length();
            }

            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00").format(ttl) + "</b></td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            try {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("" + Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this, "SaleCheque Error", Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
            }
        }
	}

    /**
     * Keeps one CashSave.html with one row per receipt number, with no serial column or total. A
     * type containing "Delete" removes the row; otherwise the row is added or overwritten.
     */
    public void savecashentry(String rno,String rdate,String pcode,String pname,String cashtype,String amount,String Cno,String Cdate,String Bname,String remarks,String type) {
        rno = htmlText(rno);
        rdate = htmlText(rdate);
        pcode = htmlText(pcode);
        pname = htmlText(pname);
        cashtype = htmlText(cashtype);
        Cno = htmlText(Cno);
        Cdate = htmlText(Cdate);
        Bname = htmlText(Bname);
        remarks = htmlText(remarks);
        // The path goes straight into the Party folder, which is not created here.
        File myFile = new File( Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/" + "CashSave.html");
        StringBuffer buff = new StringBuffer("");
        String Catchstr="";
        try {
            if (!myFile.exists()) {
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1;text-align:center}.sno{border:0.1em solid #E1E1E1}.rno{border:0.1em solid #E1E1E1}.rdate{border:0.1em solid #E1E1E1}.pcode{border:0.1em solid #E1E1E1}.pname{border:0.1em solid #E1E1E1}.ctype{border:0.1em solid #E1E1E1}.cheque{border:0.1em solid #E1E1E1}.cdate{border:0.1em solid #E1E1E1}.amount{border:0.1em solid #E1E1E1;text-align:right}.cbank{border:0.1em solid #E1E1E1}.remarks{border:0.1em solid #E1E1E1}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"11\">Cash Entry</th></tr><tr><th>Receipt No</th><th>Receipt Date</th><th>Party Code</th><th>Party Name</th><th>Cash Type</th><th>Cheque No</th><th>Cheque Date</th><th>Cheque Amount</th><th>Cheque Bank</th><th>Remarks</th></tr></table>");
            } else {
                buff = new StringBuffer(getfile("" + myFile));
                try{
                    // The old content is saved before the file is deleted, so the outer catch can
                    // restore it.
                    Catchstr=buff.toString();
                    myFile.delete();
                    myFile.createNewFile();
                }catch(Exception e){
                    // Rethrowing hands any failure to the outer catch, which restores Catchstr.
                    throw e;
                }
            }



            // Everything from the first "</table>" on is cut, and the closing tags are appended
            // when writing. If no "</table>" exists, indexOf gives -1 and replace throws, which
            // sends control to the restore.
            buff.replace(buff.indexOf("</table>",0), buff.length(), "");

            int j=buff.indexOf("<td class=\"rno\">" + rno + "</td>");
            if (j == -1) {
                buff.insert(buff.length(), "<tr><td class=\"rno\">" + rno +
                        "</td><td class=\"rdate\">" + rdate +
                        "</td><td class=\"pcode\">" + pcode +
                        "</td><td class=\"pname\">" + pname +
                        "</td><td class=\"ctype\">" + cashtype +
                        "</td><td class=\"cheque\">" + Cno +
                        "</td><td class=\"cdate\">" + Cdate +
                        "</td><td class=\"amount\">" + new DecimalFormat("##.00").format(Float.valueOf(amount)) +
                        "</td><td class=\"cbank\">" + Bname +
                        "</td><td class=\"remarks\">" + remarks +
                        "</td></tr>");
            } else {
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if(type.indexOf("Delete",0)==-1){
                    buff.replace(j1, j2, "<tr><td class=\"rno\">" + rno +
                            "</td><td class=\"rdate\">" + rdate +
                            "</td><td class=\"pcode\">" + pcode +
                            "</td><td class=\"pname\">" + pname +
                            "</td><td class=\"ctype\">" + cashtype +
                            "</td><td class=\"cheque\">" + Cno +
                            "</td><td class=\"cdate\">" + Cdate +
                            "</td><td class=\"amount\">" + new DecimalFormat("##.00").format(Float.valueOf(amount)) +
                            "</td><td class=\"cbank\">" + Bname +
                            "</td><td class=\"remarks\">" + remarks +
                            "</td></tr>");
                }else{
                    // The "</tr>" is included, so the whole row is removed.
                    buff.replace(j1, j2+5, "");
                }
            }

            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString()+"</table></body></html>");
            fWriter.flush();
            fWriter.close();

        } catch (Exception e) {
            try {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("" + Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this, "Saleentry Error", Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Adds or updates one line of credit, debit and balance in the file named by receipt. This
     * method has no delete path.
     */
    public void receipt(String billno, String crd, String deb, String bal, String receipt) {
        billno = htmlText(billno);
        File myFileA = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/CashReceipt");
        if(!myFileA.exists())
            myFileA.mkdir();
        StringBuffer buff = new StringBuffer("");
        String aBuffer = "";
        String trystr = "";
        // The file name is the receipt value as given. Only billno is escaped.
        File myFile = new File("" + Environment.getExternalStorageDirectory() +"/CASHBOOK/Mobicash/CashReceipt/"+ receipt+".html");
        try {
            if (myFile.exists()) {
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader( new InputStreamReader(fIn));
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null) {
                    // The file is read line by line and "\n" is added back, so the line breaks are
                    // kept.
                    aBuffer += aDataRow + "\n";
                }myReader.close();
                myFile.delete();
                myFile.createNewFile();
                buff = new StringBuffer(aBuffer);
            } else {
                // trystr is set only when a new file starts from this template. It is the content
                // written back on failure.
                buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1}.crd{border:0.1em solid #E1E1E1}.deb{border:0.1em solid #E1E1E1}.bal{border:0.1em solid #E1E1E1}.sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.amt{border:0.1em solid #E1E1E1}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"3\">Receipt Bill</th></tr><tr><th>Sno</th><th>Billno</th><th>Credit</th><th>Debit</th><th>Balance</th></tr></table>");
                trystr = buff.toString();
            }
            int h = buff.indexOf("</table>", 0);
            // Everything from "</table>" on is cut, and the closing tags are appended on write.
            buff.replace(h, buff.length(), "");
            int k1 = buff.indexOf("<td class=\"bno\">" + billno + "</td>");
            if (k1 == -1) {
                // crd, deb and bal must each parse as floats, or the catch runs. Each is printed
                // with two decimals.
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"td\">" + billno + "</td><td class=\"crd\">" + new DecimalFormat("##.00").format(Float.valueOf(crd)) + "</td><td class=\"deb\">" + new DecimalFormat("##.00").format(Float.valueOf(deb)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00").format(Float.valueOf(bal)) + "</td></tr>");
                trystr = buff.toString();
            } else {
                int j1 = buff.lastIndexOf("<tr>", k1 + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                buff.replace(j1, j2, "<tr><td class=\"sno\">1</td><td class=\"td\">" + billno + "</td><td class=\"crd\">" + new DecimalFormat("##.00").format(Float.valueOf(crd)) + "</td><td class=\"deb\">" + new DecimalFormat("##.00").format(Float.valueOf(deb)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00").format(Float.valueOf(bal)) + "</td></tr>");
            }
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString() + "</table></body></html>");
            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            // The exception text is shown to the user before the file is rewritten.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            try {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("" + trystr + "");
                fWriter.flush();
                fWriter.close();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Escapes HTML special characters so the values stored in cells never form tags. Null passes
     * through unchanged.
     */
    private static String htmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
