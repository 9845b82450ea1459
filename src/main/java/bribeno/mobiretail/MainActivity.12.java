package bribeno.mobiretail;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {

    /*
     * Builds the monthly cash statement HTML file for a company, adding the current entry
     * (or updating the entry with the same description) and recalculating the running totals.
     */
public void cmpbillcashstd(String pcodetxt,String cashpspinner,String comments,String cashtype,String cashamt)
    {
        StringBuffer buff = new StringBuffer("");
        String aBuffer ="";
        comments = TextUtils.htmlEncode(comments);

        File myFile = new File(""+Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcodetxt+"/Cashstd/"+getmonth()+""+getyear()+".html");
        try
        {
            String str = "";
            float ttlbal;
            if(myFile.exists())
            {
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                String aDataRow = "";

                while ((aDataRow = myReader.readLine()) != null)
                {
                    aBuffer += aDataRow + "\n";

                }
                myReader.close();

                // The file is emptied before the new text is built, so any exception below leaves
                // it blank until the catch block writes aBuffer back.
                myFile.delete();
                myFile.createNewFile();

                buff.setLength(0);buff.trimToSize();buff.insert(0, aBuffer);

                // strip the old totals row; it is written again at the end
                int h =  buff.indexOf("<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
                // Assumes a totals row exists; if the marker is missing, indexOf returns -1 and
                // replace throws, which sends control to the restore path.
                buff.replace(h, buff.length(), "");

                // Matching is on the HTML-encoded description, so an existing row is found only
                // when the description encodes to exactly the same text; only the first match is
                // updated.
                int k1 = buff.indexOf("<td class=\"td\">"+comments+"</td>", 0);
                if(k1 ==-1)
                {
                    // The new row's running balance starts from the last balance cell in the
                    // table, which after the totals row is stripped belongs to the last entry row.
                    int s1 = buff.lastIndexOf("<td class=\"bal\">", buff.length());
                    int s2 = buff.indexOf("</td>", s1+10);
                    // 16 is the length of the opening bal cell tag, so this takes the cell's text
                    // only.
                    String bals = buff.substring(s1+16, s2);
                    float bal;
                    String cashbal="";

                    // Any cashtype not containing "Credit" is treated as a debit, so the amount is
                    // subtracted.
                    if(cashtype.indexOf("Credit", 0)==-1)
                    {
                        bal =Float.valueOf(bals)-Float.valueOf(cashamt);
                        // The "##.00" pattern gives two decimals with no grouping, e.g. 1234.5
                        // becomes "1234.50", so the text can be parsed back with Float.valueOf.
                        cashbal = new DecimalFormat("##.00").format(bal);
                        str +="<tr>" +
                                "<td class=\"sno\">1</td>" +
                                "<td class=\"td\">"+getday()+"</td>" +
                                "<td class=\"td\">"+comments+"</td>" +
                                "<td class=\"crd\"></td>" +
                                "<td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td>" +
                                "<td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>" +
                                "</tr>";
                    }
                    else
                    {
                        bal = Float.valueOf(cashamt)+Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00").format(bal);
                        str +="<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td>" +
                                "<td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td>" +
                                "<td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>" +
                                "</tr>";

                    }
                    // The new row always goes at the end of the table, because the totals row was
                    // removed above.
                    buff.insert(buff.length(), str);

                    // renumber the serial number column
                    int sni=1;
                    // Serial numbers are rewritten in document order as 1, 2, 3, and so on; every
                    // new row is first written with 1 and fixed here.
                    for(int i=0;i<buff.length();i++)
                    {
                        s1 = buff.indexOf("<td class=\"sno\">", i);
                        if(s1 !=-1)
                        {
                            s2 = buff.indexOf("</td>", s1);
                            if(sni !=0)
                            {buff.replace(s1, s2+5, "<td class=\"sno\">"+sni+"</td>");sni++;
                                i=s2;}
                            else{i=buff.length();}
                        }else{i=buff.length();}
                    }

                }
                else
                {
                    // The starting balance for an updated row is the bal cell just before the
                    // matched description, which is the previous row's balance.
                    int s1 = buff.lastIndexOf("<td class=\"bal\">", k1);
                    int s2 = buff.indexOf("</td></tr>", s1+10);
                    String bals = buff.substring(s1+16, s2);

                    // The replacement covers the row from the description cell up to its closing
                    // tr, so the sno and date cells stay unchanged.
                    int k2 =  buff.indexOf("</tr>", k1+20);
                    float bal;
                    String cashbal="";

                    if(cashtype.indexOf("Credit", 0)==-1)
                    {
                        bal = Float.valueOf(bals)-Float.valueOf(cashamt);
                        cashbal = new DecimalFormat("##.00").format(bal);
                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>");
                    }
                    else
                    {

                        bal = Float.valueOf(cashamt)+Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00").format(bal);
                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>");
                    }

                }


            }else{

                float ball =0;
                // With no file for this month, the opening figure comes from getcashbal; a result
                // of zero leaves the previous-month balance at 0.
                if(Float.valueOf(getcashbal(cashpspinner))!=0)
                    ball = Float.valueOf(getcashbal(cashpspinner))-Float.valueOf(cashamt);
                // This balance is written as a raw float, not in "##.00" format. The later
                // recompute pass reads it as the seed balance.
                str = "<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td>" +
                        "<td class=\"bal\">"+ball+"</td>" +
                        "</tr>";

                float bal;
                String cashbal="";
                if(cashtype.indexOf("Credit", 0)==-1)
                {
                    bal =Float.valueOf(getcashbal(cashpspinner))-Float.valueOf(cashamt);
                    cashbal = new DecimalFormat("##.00").format(bal);
                    str +="<tr>" +
                            "<td class=\"sno\">1</td>" +
                            "<td class=\"td\">"+getday()+"</td>" +
                            "<td class=\"td\">"+comments+"</td>" +
                            "<td class=\"crd\"></td>" +
                            "<td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td>" +
                            "<td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>" +
                            "</tr>";
                }
                else
                {
                    bal = Float.valueOf(cashamt)+Float.valueOf(getcashbal(cashpspinner));
                    cashbal = new DecimalFormat("##.00").format(bal);
                    str +="<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td>" +
                            "<td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td>" +
                            "<td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td>" +
                            "</tr>";                }

                // The header and style block are written only when the file is created; later
                // calls keep whatever header is already in the file.
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>" +
                        "th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}" +
                        ".table{border:0.1em solid #E1E1E1}" +
                        ".td1{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".td{border:0.1em solid #E1E1E1}" +
                        ".sno{border:0.1em solid #E1E1E1}" +
                        ".deb{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".crd{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".bal{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\">" +
                        "<table style=\"font-size:15px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">" +
                        "<tr><th Colspan=\"6\">Company Name: "+TextUtils.htmlEncode(cashpspinner)+"</th></tr><tr><th Colspan=\"6\">Monthwise Cash Statement Report</th></tr>" +
                        "<tr><th Colspan=\"6\">Month:"+getmonth()+"/"+getyear()+"</th></tr>" +
                        "<tr>" +
                        "<th>Sno</th>" +
                        "<th>Date</th>" +
                        "<th>Description</th>" +
                        "<th>Credit</th>" +
                        "<th>Debit</th>" +
                        "<th>Balance</th>" +
                        "</tr>"+str+"");
            }

            float strcrd1=0,strdeb1=0;

            // sum the credit and debit columns
            for(int i=0;i<buff.length();i++)
            {
                // Every row has a crd cell followed directly by a deb cell, so k2 marks the end of
                // the credit text and the start of the debit text.
                int k1 = buff.indexOf("<td class=\"crd\">",i);
                if(k1 !=-1)
                {
                    int k2 = buff.indexOf("</td><td class=\"deb\">", k1);
                    int k3 = buff.indexOf("</td>", k2+15);
                    String crd = buff.substring(k1+16, k2);
                    // Empty credit or debit cells count as 0 so that Float.valueOf does not fail
                    // on "".
                    if(crd.length()==0)crd="0";
                    strcrd1+=Float.valueOf(crd);
                    String deb = buff.substring(k2+21, k3);
                    if(deb.length()==0)deb="0";
                    strdeb1+=Float.valueOf(deb);
                    // Jumping past k3 moves the search on to the next row's crd cell.
                    i=k3+50;
                }else{i=buff.length();}
            }
            // recompute each row's balance from the previous row's balance
            for(int i=0;i<buff.length();i++)
            {
                float balval;
                // Each bal cell, starting with the previous-month row, seeds the balance of the
                // row after it: balance = previous balance + credit - debit. For example, 100 + 50
                // - 20 = 130.
                int k1 = buff.indexOf("<td class=\"bal\">",i);
                if(k1 !=-1)
                {
                    int k = buff.indexOf("<td class=\"crd\">",k1+20);
                    int k6 = buff.indexOf("</td></tr>",k1+15);
                    // The loop stops when no later row has a crd cell, so the last bal cell is
                    // read but never used as a seed.
                    if(k !=-1)
                    {
                        int k2 = buff.indexOf("</td><td class=\"deb\">", k6+20);
                        int k5 = buff.indexOf("</td><td class=\"bal\">", k2+10);
                        int k4 = buff.indexOf("</td></tr>", k5+10);

                        String crd = buff.substring(k+16, k2);
                        if(crd.length()==0)crd="0";
                        String deb = buff.substring(k2+21, k5);
                        if(deb.length()==0)deb="0";
                        String bal = buff.substring(k1+16, k6);
                        if(bal.length()==0)bal="0";

                        balval = Float.valueOf(crd)+Float.valueOf(bal)-Float.valueOf(deb);
                        // The recomputed balance is written as a raw float, for example "130.0",
                        // without "##.00" formatting; the totals row below formats its own figure.
                        buff.replace(k5+21, k4, ""+balval+"");
                        i=k6+50;
                    }else{i=buff.length();}}else{i=buff.length();}}

            // The closing balance for the totals row is the last bal cell after recomputation.
            int s1 = buff.lastIndexOf("<td class=\"bal\">", buff.length());
            int s2 = buff.indexOf("</td></tr>", s1+10);
            String bals = buff.substring(s1+16, s2);

            ttlbal = Float.valueOf(bals);
            FileWriter fWriter= new FileWriter(myFile);

            // The totals row must keep exactly the opening tag searched for above, or the next
            // call cannot strip it.
            fWriter.write(buff.toString()+
                    "<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">" + new DecimalFormat("##.00").format(Float.valueOf(strcrd1)) + "</td><td style=\"color:red\" class=\"td1\">" + new DecimalFormat("##.00").format(Float.valueOf(strdeb1)) + "</td><td style=\"color:red\" class=\"td1\">" + new DecimalFormat("##.00").format(Float.valueOf(ttlbal)) + "</td></tr>" +
                    "</table></body></html>");
            fWriter.flush();
            fWriter.close();
        }catch(Exception e){Toast.makeText(MainActivity.this,
                    e.toString(),Toast.LENGTH_LONG).show();
            // restore the original file contents
            try{FileWriter fWriter= new FileWriter(myFile);
                // The file is restored from the text read at the start. If the file did not exist,
                // aBuffer is empty and an empty file is left behind.
                fWriter.write(""+aBuffer+"");
                fWriter.flush();
                fWriter.close();}catch (Exception el){}


        }

    }
}
