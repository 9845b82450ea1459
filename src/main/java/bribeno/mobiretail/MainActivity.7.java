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
	/* Code use for mobicash - cash statement starts */
    public void billcashstd(String pcodetxt
            ,String cashpspinner,String comments,String cashtype, String cashamt){
        StringBuffer buff = new StringBuffer("");
        String aBuffer="";
        String newrcd="";
        // The description is written into the report as HTML text
        comments = TextUtils.htmlEncode(comments);
        //Stored the cash statement to party wise cash statement
        File pfile= new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcodetxt + "/Cashstd/" + getmonth() + "" + getyear() + ".html");
        // Any exception from here down, such as a missing marker or an amount that won't parse,
        // goes to the catch below. That catch shows the error and writes aBuffer back.
        try {
            FileInputStream fIn;
            BufferedReader myReader;
            if (pfile.exists()) {
                fIn = new FileInputStream(pfile);
                myReader = new BufferedReader(
                        new InputStreamReader(fIn));
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer += aDataRow
                            + "\n";
                }
                myReader.close();
                // The file is emptied before the new content is built. If anything later fails,
                // the only copy of the old report is aBuffer.
                pfile.delete();
                pfile.createNewFile();
                buff = new StringBuffer(
                        aBuffer);
                // Drop the old totals row and closing tags; they are written again below
                int spos=buff.indexOf("<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\">",0);
                buff.replace(spos, buff.length(),"");
                // A description that already appears in the file marks an existing entry, so that
                // row is overwritten instead of a new row being added. The match is made against
                // the encoded text.
                int scpos = buff.indexOf("<td class=\"td\">"+comments+"</td>",0);
                if(scpos == -1){
                    int bstart=buff.lastIndexOf("<td class=\"bal\">", buff.length());
                    int bend = buff.indexOf("</td>", bstart + 10);
                    // The offset 16 is the length of the "<td class=\"bal\">" tag, so the
                    // substring is just the balance text of the last row.
                    String tbal = buff.substring(bstart+16, bend);
                    String tbal2="";
                    // Any cashtype that doesn't contain "Credit" is treated as a debit.
                    if (cashtype.indexOf("Credit", 0) == -1) {
                        // For a debit the amount is subtracted from the last balance. For example,
                        // 250.00 minus 40 gives 210.00.
                        float tval=Float.valueOf(tbal)-Float.valueOf(cashamt);
                        tbal2 = new DecimalFormat("##.00").format(tval);
                        newrcd = newrcd
                                + "<tr><td class=\"sno\">1</td>"
                                + "<td class=\"td\">" + getday() + "</td>"
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\"></td>"
                                + "<td class=\"deb\">"
                                + new DecimalFormat("##.00").format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00").format(Float
                                .valueOf(tbal2)) + "</td></tr>";
                    }else {
                        float tval=Float.valueOf(cashamt)+Float.valueOf(tbal);
                        tbal2 = new DecimalFormat("##.00").format(tval);
                        newrcd = newrcd
                                + "<tr><td class=\"sno\">1</td>"
                                + "<td class=\"td\">" + getday() + "</td>"
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\">"
                                + new DecimalFormat("##.00").format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"deb\"></td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00").format(Float
                                .valueOf(tbal2)) + "</td></tr>";
                    }


                    // New rows always go at the end, after the totals row was cut off. Their
                    // serial number is set by the loop below.
                    buff.insert(buff.length(), newrcd);
                    // Renumber the serial number column of every row
                    int sno=1;
                    // Each matched cell is rewritten in document order with 1, 2, 3 and so on.
                    // Setting l to bend lets the next search start after the cell just rewritten.
                    for(int l=0;l<buff.length();l++)
                    {
                        bstart=buff.indexOf("<td class=\"sno\">",l);
                        if(bstart !=-1){
                            bend=buff.indexOf("</td>",bstart);
                            if(sno !=0){
                                buff.replace(bstart, bend+5, "<td class=\"sno\">"+sno+"</td>");
                                sno++;
                                l=bend;
                            }else {
                                l=buff.length();
                            }
                        }else {
                            l=buff.length();
                        }
                    }
                }else {
                    // The balance is taken from the row before the matched entry, because
                    // lastIndexOf searches backwards from scpos. The changed entry is then
                    // recomputed from that balance.
                    int bstart=buff.lastIndexOf("<td class=\"bal\">", scpos);
                    int bend = buff.indexOf("</td></tr>", bstart + 10);
                    String tbal = buff.substring(bstart+16, bend);
                    // The replacement runs from the description cell to the end of the row, so the
                    // serial number and date cells of the existing row stay as they were.
                    int eend = buff.indexOf("</tr>", scpos + 20);
                    String tbal2="";
                    if (cashtype.indexOf("Credit", 0) == -1) {
                        float tval=Float.valueOf(tbal)-Float.valueOf(cashamt);
                        tbal2 = new DecimalFormat("##.00").format(tval);
                        buff.replace(scpos, eend, ""
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\"></td>"
                                + "<td class=\"deb\">"
                                + new DecimalFormat("##.00").format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00").format(Float
                                .valueOf(tbal2)) + "</td>"
                        );
                    } else {
                        float tval=Float.valueOf(cashamt)+Float.valueOf(tbal);
                        tbal2 = new DecimalFormat("##.00").format(tval);
                        buff.replace(scpos, eend, ""
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\">"
                                + new DecimalFormat("##.00").format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"deb\"></td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00").format(Float
                                .valueOf(tbal2)) + "</td>"
                        );
                    }
                }

            } else {
                float fbal=0;
                // If the party balance is zero, the opening balance stays 0. Otherwise this
                // entry's amount is taken off it. For example, a balance of 500 and an amount of
                // 100 gives a previous-month balance of 400.0.
                if(Float.valueOf(getcashbal(cashpspinner)) !=0){
                    fbal= Float.valueOf(getcashbal(cashpspinner)) - Float.valueOf(cashamt);
                }

                // This row has no crd cell, so the balance loop uses its bal cell only as the
                // starting balance for the first entry.
                String newrcd1="<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td>"
                        +"<td class=\"bal\">"+fbal+"</td></tr>";
                String tbal2="";
                if (cashtype.indexOf("Credit", 0) == -1) {
                    float tval=Float.valueOf(getcashbal(cashpspinner))-Float.valueOf(cashamt);
                    tbal2 = new DecimalFormat("##.00").format(tval);
                          newrcd = newrcd
                          + "<tr><td class=\"sno\">1</td>"
                          + "<td class=\"td\">" + getday() + "</td>"
                          + "<td class=\"td\">" + comments + "</td>"
                          + "<td class=\"crd\"></td>"
                          + "<td class=\"deb\">"
                          + new DecimalFormat("##.00").format(Float
                          .valueOf(cashamt)) + "</td>"
                          + "<td class=\"bal\">" + new DecimalFormat("##.00").format(Float
                          .valueOf(tbal2)) + "</td></tr>";
                }else {
                    float tval= Float.valueOf(cashamt)+Float.valueOf(getcashbal(cashpspinner));
                    tbal2 = new DecimalFormat("##.00").format(tval);
                          newrcd = newrcd
                           + "<tr><td class=\"sno\">1</td>"
                           + "<td class=\"td\">" + getday() + "</td>"
                           + "<td class=\"td\">" + comments + "</td>"
                           + "<td class=\"crd\">"
                           + new DecimalFormat("##.00").format(Float
                           .valueOf(cashamt)) + "</td>"
                           + "<td class=\"deb\"></td>"
                           + "<td class=\"bal\">" + new DecimalFormat("##.00").format(Float
                           .valueOf(tbal2)) + "</td></tr>";
                }

                // For a new file, buff is empty, so the header, the opening-balance row and the
                // first entry make up the whole body. The totals row is added on write.
                buff.insert(0,
                        ""
                                + "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"
                                + "<style>"
                                + "th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}"
                                + ".table{border:0.1em solid #E1E1E1}"
                                + ".td1{border:0.1em solid #E1E1E1;text-align:right}"
                                + ".td{border:0.1em solid #E1E1E1}"
                                + ".sno{border:0.1em solid #E1E1E1}"
                                + ".deb{border:0.1em solid #E1E1E1;text-align:right}"
                                + ".crd{border:0.1em solid #E1E1E1;text-align:right}"
                                + ".bal{border:0.1em solid #E1E1E1;text-align:right}"
                                + "</style>"
                                + "</head>"
                                + "<body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">"
                                + "<tr><th Colspan=\"6\">Party Name: "+TextUtils.htmlEncode(cashpspinner)+"</th></tr>"
                                + "<tr><th Colspan=\"6\">Monthwise Cash Statement Report</th></tr>"
                                + "<tr><th Colspan=\"6\">Month:"+getmonth()+"/"+getyear()+"</th></tr>"
                                + "<tr><th>Sno</th>"
                                + "<th>Date</th><th>Description</th><th>Credit</th><th>Debit</th><th>Balance</th></tr>"
                                + newrcd1
                                + newrcd
                                + ""
                );
            }

            // Sum the credit and debit columns
            float tcrdval=0;
            float tdebval=0;
            float crdval=0;
            float debval=0;
            String debit="";
            String crdt="";
            int spos1=0;
            int epos1=0;
            int cpos1=0;
            // The loop runs again only when a crd cell is found. Setting l to the buffer length
            // ends it otherwise, and the later assignment l = epos1 + 50 moves the search past the
            // current row.
            for(int l=0;l<buff.length();l++)
            {
                spos1=buff.indexOf("<td class=\"crd\">",l);
                l=buff.length();
                if(spos1 !=-1){
                    cpos1=buff.indexOf("</td><td class=\"deb\">",spos1);
                    epos1=buff.indexOf("</td>",cpos1+15);
                    // The offset 16 is the length of "<td class=\"crd\">". An empty credit or
                    // debit cell counts as 0.
                    crdt=buff.substring(spos1+16,cpos1);
                    if(crdt.length()==0)
                    {
                        crdt="0";
                    }
                    crdval=Float.valueOf(crdt);
                    tcrdval+=crdval;
                    // The offset 21 is the length of "</td><td class=\"deb\">", so the substring
                    // is the debit value of the same row.
                    debit=buff.substring(cpos1+21,epos1);
                    if(debit.length()==0)
                    {
                        debit="0";
                    }
                    debval=Float.valueOf(debit);
                    tdebval+=debval;
                    l=epos1+50;
                }
            }
            // Recompute each row's balance from the previous row's balance
            debit="";
            crdt="";
            int cpos2=0;
            int epos2=0;
            int cpos3=0;
            float balval=0;
            // Every bal cell is the base for the row that follows it. The chain starts at the
            // previous-month balance row, so a changed entry carries through to all later rows.
            for(int l=0;l<buff.length();l++)
            {
                spos1=buff.indexOf("<td class=\"bal\">",l);
                l=buff.length();
                if(spos1 !=-1){
                    // This finds the next row's credit cell. When there is none, the last bal cell
                    // has been reached and the loop stops.
                    cpos1=buff.indexOf("<td class=\"crd\">",spos1+20);
                    epos1=buff.indexOf("</td></tr>",spos1+15);
                    if(cpos1!=-1){
                        cpos2=buff.indexOf("</td><td class=\"deb\">",epos1+20);
                        cpos3=buff.indexOf("</td><td class=\"bal\">",cpos2+10);
                        epos2=buff.indexOf("</td></tr>",cpos3+10);
                        crdt=buff.substring(cpos1+16,cpos2);
                        if(crdt.length()==0)
                        {
                            crdt="0";
                        }
                        debit=buff.substring(cpos2+21,cpos3);
                        if(debit.length()==0)
                        {
                            debit="0";
                        }
                        String baltmp=buff.substring(spos1+16,epos1);
                        if(baltmp.length()==0)
                        {
                            baltmp="0";
                        }
                        // The next row's balance is this row's balance plus its credit minus its
                        // debit. For example, 400.0 plus 50 minus 0 gives 450.0. It is written as
                        // a plain float, not in the "##.00" format.
                        balval=Float.valueOf(crdt)+Float.valueOf(baltmp)-Float.valueOf(debit);
                        buff.replace(cpos3+21, epos2, ""+balval+"");
                        l=epos1+50;
                    }else {
                        l=buff.length();
                    }

                }
            }

            // The last row's recomputed balance becomes the balance shown in the totals row.
            int bstart2=buff.lastIndexOf("<td class=\"bal\">", buff.length());
            int bend2 = buff.indexOf("</td></tr>", bstart2 + 10);
            String bal2 = buff.substring(bstart2+16, bend2);
            float totbal = Float.valueOf(bal2);

            FileWriter myWriter = new FileWriter(pfile);
            // The totals row and the closing tags are written again here each time, because they
            // were cut off at the start.
            myWriter.write(buff.toString()+""
                            + "<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">"
                            + new DecimalFormat("##.00").format(Float.valueOf(tcrdval)) + "</td><td style=\"color:red\" class=\"td1\">"
                            + new DecimalFormat("##.00").format(Float.valueOf(tdebval)) + "</td><td style=\"color:red\" class=\"td1\">"
                            + new DecimalFormat("##.00").format(Float.valueOf(totbal)) + "</td></tr></table></body></html>"
            );
            myWriter.flush();
            myWriter.close();

        }catch(Exception ex){
            Toast.makeText(this, ex.toString(),
                    Toast.LENGTH_LONG).show();
            // Restore the previous file content
            try {
                // This writes back the content read before the file was emptied. For a new file
                // that content is empty.
                FileWriter myWriter = new FileWriter(pfile);
                myWriter.write(""+aBuffer+"");
                myWriter.flush();
                myWriter.close();
            }catch(Exception ex1){
            }
        }
    }
/*Code use for mobicash - cash statement ends*/
}
