package bribeno.mobiretail;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    EditText cashpartycode, cashamount, cashchequeno, cashbankname, cashdate, cashremarks;
    Spinner cashpspinner, cashtypespinner;
    String Receipt = "";


    public void billcashstdmonthwise(String cashpspinner, String comments, String cashtype, String cashamt)
    {
        String strcrd = "", cashbal = "";
        StringBuffer buff = new StringBuffer("");
        String aBuffer = "";
        // One report file per month, named month then year, so the first entry of a new month goes
        // down the create branch and starts a fresh statement.
        File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/Cashstd/"+getmonth()+getyear()+".html");
        try
        {
            if(myFile.exists())
            {
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                String aDataRow = "";

                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer += aDataRow + "\n";
                }
                myReader.close();
                // The file is emptied before the new content is known; aBuffer keeps the old text
                // so the catch block can write it back if any later step throws.
                myFile.delete();
                myFile.createNewFile();
                buff = new StringBuffer(aBuffer);

                // strip the totals row and closing tags; they are written again at the end
                int h = buff.indexOf("<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
                // If the totals row is missing, h is -1 and replace throws, which sends control to
                // the catch block that restores the old file.
                buff.replace(h, buff.length(), "");
                // An entry whose description already appears is updated in place instead of
                // appended, so the same receipt and bill text never produces two rows.
                int k1 = buff.indexOf("<td class=\"td\">"+comments+"</td>", 0);
                if(k1==-1)
                {
                    // The running balance is taken from the last row in the table; s1+16 skips the
                    // 16 characters of the opening bal cell tag.
                    int s1 = buff.lastIndexOf("<td class=\"bal\">", buff.length());
                    int s2 = buff.indexOf("</td>", s1+10);
                    String bals = buff.substring(s1+16, s2);
                    // Any type not containing "Credit" is treated as a debit and lowers the
                    // balance; a credit raises it.
                    if(cashtype.indexOf("Credit",0)==-1)
                    {
                        float bal = Float.valueOf(bals) - Float.valueOf(cashamt);
                        // "##.00" always gives two decimals and may drop a zero before the point,
                        // so 0.5 becomes ".50", which Float.valueOf still parses.
                        cashbal = new DecimalFormat("##.00").format(bal);

                        strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td></tr>";
                    }
                    else
                    {
                        float bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00").format(bal);

                        strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td></tr>";
                    }

                    buff.insert(buff.length(), strcrd);
                    // Serial numbers are rewritten 1, 2, 3 down the table so the new row, inserted
                    // with "1", gets its real position.
                    int sni = 1;
                    for (int i = 0; i <buff.length(); i++)
                    {
                        s1 = buff.indexOf("<td class=\"sno\">", i);
                        if(s1!=-1)
                        {
                            s2 = buff.indexOf("</td>", s1);
                            // sni starts at 1 and only grows, so this else branch is not reached
                            // unless the counter overflows.
                            if(sni!=0)
                            {
                                buff.replace(s1, s2 + 5, "<td class=\"sno\">"+sni+"</td>");
                                i=s2;
                                sni=sni+1;
                            }
                            else
                            {
                                i=buff.length();
                            }
                        }
                        else
                        {
                            i=buff.length();
                        }
                    }
                }
                else
                {
                    // For an existing row, the balance is read from the nearest bal cell before
                    // the matched description, which is the previous row's balance.
                    int s1 = buff.lastIndexOf("<td class=\"bal\">", k1);
                    int s2 = buff.indexOf("</td></tr>", s1+10);
                    String bals = buff.substring(s1+16, s2);
                    // k2 ends the replacement at the row's closing tag, so the serial and date
                    // cells before k1 are kept.
                    int k2 = buff.indexOf("</tr>", k1+20);
                    if(cashtype.indexOf("Credit",0)==-1)
                    {
                        float bal = Float.valueOf(bals) - Float.valueOf(cashamt);
                        cashbal = new DecimalFormat("##.00").format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>");
                    }
                    else
                    {
                        float bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00").format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>");
                    }
                }
            }
            else
            {
                float ball = 0.0f;
                // A zero carried-over total gives a previous balance of 0; otherwise the amount is
                // taken off the carried total.
                if (Float.valueOf(getcashbalttl()) != 0.0f) {
                    ball = Float.valueOf(getcashbalttl()) - Float.valueOf(cashamt);
                }

                strcrd = "<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(ball))+"</td></tr>";
                if(cashtype.indexOf("Credit",0)==-1)
                {
                    float bal = Float.valueOf(getcashbal(cashpspinner)) - Float.valueOf(cashamt);
                    cashbal = new DecimalFormat("##.00").format(bal);

                    strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td></tr>";
                }
                else
                {
                    float bal = Float.valueOf(cashamt) + Float.valueOf(getcashbal(cashpspinner));
                    cashbal = new DecimalFormat("##.00").format(bal);

                    strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td></tr>";
                }

                // The header, styles and the opening rows are written only when the monthly file
                // is new; later entries reuse this text.
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1;}.td1{border:0.1em solid #E1E1E1;text-align:right}.td{border:0.1em solid #E1E1E1}.sno{border:0.1em solid #E1E1E1}.deb{border:0.1em solid #E1E1E1;text-align:right}.crd{border:0.1em solid #E1E1E1;text-align:right}.bal{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th Colspan=\"6\">Monthwise Cash Statement Report</th></tr><tr><th Colspan=\"6\">Month:"+getmonth()+"/"+getyear()+"</th></tr><tr><th>Sno</th><th>Date</th><th>Description</th><th>Credit</th><th>Debit</th><th>Balance</th></tr>"+strcrd+"");
            }

            float strcrds = 0.0f;
            float strdebs = 0.0f;
            // The credit and debit columns are summed over every row for the totals line; empty
            // cells count as zero.
            for (int i = 0; i <buff.length(); i++)
            {
                int k1 = buff.indexOf("<td class=\"crd\">", i);
                if(k1!=-1)
                {
                    int k2 = buff.indexOf("</td><td class=\"deb\">", k1);
                    int k3 = buff.indexOf("</td>", k2+15);
                    String crd = buff.substring(k1+16, k2);
                    if(crd.length() ==0)
                    {
                        crd="0";
                    }
                    strcrds = strcrds + Float.valueOf(crd);
                    String deb = buff.substring(k2+21, k3);
                    if(deb.length() ==0)
                    {
                        deb="0";
                    }

                    strdebs = strdebs + Float.valueOf(deb);
                    // Skipping 50 characters past the debit cell is shorter than the rest of a
                    // row, so the next search still finds the following row's credit cell.
                    i=k3+50;
                }
                else
                {
                    i=buff.length();
                }
            }

            // recompute each row's balance from the previous balance plus credit minus debit
            for (int i = 0; i <buff.length(); i++)
            {
                int k1 = buff.indexOf("<td class=\"bal\">", i);
                if(k1!=-1)
                {
                    // Each step pairs a balance cell with the credit, debit and balance cells of
                    // the next row and writes that next row's new balance.
                    int k2 = buff.indexOf("<td class=\"crd\">", k1+20);
                    int k6 = buff.indexOf("</td></tr>", k1+15);
                    if(k2 != -1)
                    {
                        int k3 = buff.indexOf("</td><td class=\"deb\">", k6+20);
                        int k4 = buff.indexOf("</td><td class=\"bal\">", k3+10);
                        int k5 = buff.indexOf("</td></tr>", k4+10);

                        String crd = buff.substring(k2+16, k3);
                        if(crd.length() ==0)
                            crd="0";

                        String deb = buff.substring(k3+21, k4);
                        if(deb.length() ==0)
                            deb="0";

                        String bal = buff.substring(k1+16, k6);
                        if(bal.length() ==0)
                            bal="0";

                        // For example, a previous balance of 100.00 with credit 20.00 and debit
                        // 5.00 gives 115.0. The result is written as a raw float, not through
                        // "##.00".
                        float balval = Float.valueOf(crd) + Float.valueOf(bal) - Float.valueOf(deb);
                        buff.replace(k4+21, k5, ""+balval+"");
                        i=k6+50;
                    }
                    else
                    {
                        // When no row follows the last balance cell, the pass ends.
                        i=buff.length();
                    }
                }
                else
                {
                    i=buff.length();
                }
            }

            // The closing total shows the balance of the last row, not a sum of the balances.
            int s1 = buff.lastIndexOf("<td class=\"bal\">", buff.length());
            int s2 = buff.indexOf("</td></tr>", s1+10);
            float ttlbal = Float.valueOf(buff.substring(s1+16, s2));
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString() + "<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00").format(Float.valueOf(strcrds))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00").format(Float.valueOf(strdebs))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00").format(Float.valueOf(ttlbal))+"</td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        }
        catch (Exception e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            try
            {
                // The text read at the start is written back. When the file did not exist before,
                // aBuffer is empty, so this leaves an empty file.
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(""+aBuffer+"");
                fWriter.flush();
                fWriter.close();
            }
            catch (Exception e1)
            {

            }

        }
    }


    /**
     * Each call increments and stores the counter inside the first td of billc.html and returns
     * the new value. Numbering starts at 1 when the file is created with 0.
     */
    public String getcreditbillno()
    {
        int ans = 1;
        try
        {
            File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/billc.html");
            if(!myFile.exists())
            {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }

            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/billc.html"));
            int s1 = buff.indexOf("<td>", 0);
            int s2 = buff.indexOf("</td>", s1);
            String str = buff.substring(s1+4, s2);
            ans = Integer.valueOf(str)+1;
            // Only the digits between the td tags are replaced, so the rest of the file is kept as
            // it is.
            buff.replace(s1+4, s2, ans+"");

            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
            fWriter.close();
        }
        catch (Exception e)
        {
            System.out.println("Error loading DLL: "+e);
        }
        // When anything fails, ans keeps its start value of 1 and "1" is returned.
        return ans+"";
    }


    /**
     * Reverses a saved receipt: each bill row it lists is taken back into the party's
     * billcash.html, the standard and monthly statements get a zero-amount credit line, totals are
     * redone, and the receipt file is removed.
     */
    public void cashdelete()
    {
        try
        {
            File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/CashReceipt/"+Receipt+".html");
            StringBuffer recebuff = new StringBuffer(getfile(myFile.toString()));

            // The party code comes from user input, so the path is checked to stay under the Party
            // folder before the file is read or rewritten.
            File myFile1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cashpartycode.getText().toString()+"/billcash.html");
            checkInsideParty(myFile1);
            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cashpartycode.getText().toString()+"/billcash.html"));
            int h = buff.indexOf("<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
            // The old totals row is cut off here and written again after the totals are
            // recomputed.
            buff.replace(h, buff.length(), "");

            for (int i = 0; i <recebuff.length(); i++)
            {
                int j = recebuff.indexOf("<tr><td class=\"sno\">", i);
                if(j!=-1)
                {
                    int j1 = recebuff.indexOf("</tr>", j+10);
                    // The bill number is the text of the first td cell in the receipt row, and the
                    // amount is its balance cell.
                    String bno = recebuff.substring(recebuff.indexOf("<td class=\"td\">",j)+15, recebuff.indexOf("</td><td class=\"crd\">",j));
                    String amount = recebuff.substring(recebuff.indexOf("<td class=\"bal\">",j)+16, recebuff.indexOf("</td></tr>",j));

                    int k = buff.indexOf("<td class=\"td\">"+bno+"</td>", 0);
                    if(k==-1)
                    {
                        // A bill missing from the party file is put back, either as a new first
                        // row when the table has no rows or by copying the receipt row before the
                        // first row.
                        int k1 = buff.indexOf("<tr><td class=\"sno\">", 0);
                        String credit = recebuff.substring(recebuff.indexOf("<td class=\"crd\">",j)+16, recebuff.indexOf("</td><td class=\"deb\">",j));
                        // For example, credit 500 and receipt amount 200 give a debit of 300 and a
                        // balance of 200.
                        Float sumttl = Float.valueOf(credit)  - Float.valueOf(amount);
                        Float balance = Float.valueOf(credit)  - Float.valueOf(sumttl);
                        if(k1==-1)
                        {
                            buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"td\">"+bno+"</td><td class=\"crd\">"+credit+"</td><td class=\"deb\">"+new DecimalFormat("##.00").format(sumttl)+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(balance)+"</td></tr>");
                        }
                        else
                        {
                            buff.insert(k1, ""+recebuff.substring(j, j1 + 5));
                        }
                    }
                    else
                    {
                        // For bills without "Crtn", the receipt amount is subtracted from the
                        // debit and the balance is recomputed as credit minus debit.
                        if(bno.indexOf("Crtn", 0)==-1)
                        {
                            String debit = buff.substring(buff.indexOf("<td class=\"deb\">",k)+16, buff.indexOf("</td><td class=\"bal\">",k));
                            String credit = recebuff.substring(recebuff.indexOf("<td class=\"crd\">",j)+16, recebuff.indexOf("</td><td class=\"deb\">",j));
                            Float fltdebit = Float.valueOf(debit)  - Float.valueOf(amount);
                            Float balance = Float.valueOf(credit)  - Float.valueOf(fltdebit);
                            buff.replace(buff.indexOf("<td class=\"deb\">",k)+16, buff.indexOf("</td></tr>",k), new DecimalFormat("##.00").format(fltdebit)+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(balance));
                        }
                        else
                        {
                            int k1 = buff.indexOf("<tr><td class=\"sno\">", 0);
                            // For "Crtn" entries, the first row of the table is removed, whatever
                            // bill it holds.
                            buff.replace(k1,buff.indexOf("</tr>", k1 + 10), "");
                        }
                    }

                    // Both statements get a credit of "0". With the month file present and the
                    // description already there, the row is rewritten in place with the same
                    // balance.
                    billcashstd(cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), "Rno:"+Receipt+"Bill:"+bno, "Credit", "0");
                    billcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Rno:"+Receipt+"Bill:"+bno, "Credit", "0");
                    // Jumping 20 characters past the row start skips this row's sno tag, so the
                    // next search finds the following receipt row.
                    i=j+20;
                }
                else
                {
                    i=recebuff.length();
                }
            }

            int sni = 1;
            for (int i = 0; i <buff.length(); i++)
            {
                int s1 = buff.indexOf("<td class=\"sno\">", i);
                if(s1!=-1)
                {
                    int s2 = buff.indexOf("</td>", s1);
                    if(sni!=0)
                    {
                        buff.replace(s1, s2 + 5, "<td class=\"sno\">"+sni+"</td>");
                        i=s2;
                        sni=sni+1;
                    }
                    else
                    {
                        i=buff.length();
                    }
                }
                else
                {
                    i=buff.length();
                }
            }

            float strcrds = 0.0f;
            float strdebs = 0.0f;
            float balttl = 0.0f;
            // balttl adds up every row's balance, not just the last one, and is shown as the total
            // balance.
            for (int i = 0; i <buff.length(); i++)
            {
                int k1 = buff.indexOf("<td class=\"crd\">", i);
                if(k1!=-1)
                {
                    int k2 = buff.indexOf("</td><td class=\"deb\">", k1);
                    int k3 = buff.indexOf("</td>", k2+15);
                    int k4 = buff.indexOf("</td><td class=\"bal\">", k3);
                    int k5 = buff.indexOf("</td></tr>", k4+15);

                    String crd = buff.substring(k1+16, k2);
                    if(crd.length() ==0)
                    {
                        crd="0";
                    }
                    strcrds = strcrds + Float.valueOf(crd);

                    String deb = buff.substring(k2+21, k3);
                    if(deb.length() ==0)
                    {
                        deb="0";
                    }
                    strdebs = strdebs + Float.valueOf(deb);

                    String bal = buff.substring(k4+21, k5);
                    if(bal.length() ==0)
                    {
                        bal="0";
                    }
                    balttl = balttl + Float.valueOf(bal);

                    i=k3+50;
                }
                else
                {
                    i=buff.length();
                }
            }

            cash(cashpspinner.getSelectedItem().toString(), ""+strcrds, ""+strdebs, ""+balttl);
            // Cheque entries also need to be taken out of the cheque registers; other types skip
            // this.
            if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque", 0)!=-1)
            {
                salechequeentry(Receipt, getdate(), cashpspinner.getSelectedItem().toString(), cashchequeno.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), cashamount.getText().toString(), cashdate.getText().toString(), "Delete");
                partysalechequeentry(Receipt, getdate(), cashpartycode.getText().toString(), cashchequeno.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), cashamount.getText().toString()+"", cashpartycode.getText().toString(), cashdate.getText().toString(), "Delete");
            }

            savecashentry(Receipt, getdate(), cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), cashtypespinner.getSelectedItem().toString(), cashamount.getText().toString(), cashchequeno.getText().toString(), cashdate.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), "Delete");

            // The receipt file is deleted only after every register has been updated; an exception
            // earlier leaves it in place.
            myFile.delete();

            myFile1.delete();
            // The file is emptied before the write; a failure after this point leaves the party
            // file empty, since this catch has no restore.
            myFile1.createNewFile();
            FileWriter fWriter = new FileWriter(myFile1);
            fWriter.write(buff.toString() + "<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total  Amount</b></td><td style=\"color:red\" class=\"td\">"+strcrds+"</td><td style=\"color:red\" class=\"td\">"+strdebs+"</td><td style=\"color:red\" class=\"td\">"+balttl+"</td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        }
        catch (Exception e)
        {
            Toast.makeText(this, "Cash Entry Delete Error", Toast.LENGTH_SHORT).show();
        }
    }


    private void checkInsideParty(File file) throws IOException
    {
        String base = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party").getCanonicalPath();
        // Appending the separator makes a sibling such as "Party2" fail the prefix test; canonical
        // paths resolve ".." and links in the party code first.
        if(!file.getCanonicalPath().startsWith(base + File.separator))
        {
            throw new IOException("Invalid party code");
        }
    }


    /**
     * Same counter scheme as getcreditbillno, kept in Company/bill.html; a failure returns "1".
     */
    public String cmpgenreceiptbill()
    {
        int ans = 1;
        try
        {
            File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/bill.html");
            if(!myFile.exists())
            {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }

            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company/bill.html"));
            int s1 = buff.indexOf("<td>", 0);
            int s2 = buff.indexOf("</td>", s1);
            String str = buff.substring(s1 + 4, s2);
            ans = ans + Integer.valueOf(str);
            // The replacement puts "<td>" back together with the new number, so the tag is kept.
            buff.replace(s1, s2, "<td>" + ans);

            myFile.delete();

            myFile.createNewFile();
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
            fWriter.close();
        }
        catch (Exception e)
        {
            System.out.println("Error loading DLL: " + e);
        }
        return ""+ans;
    }
}
