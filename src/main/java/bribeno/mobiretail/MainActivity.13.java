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
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {
    EditText cashpartycode;
    EditText cashremarks;
    Spinner cashtypespinner;
    Spinner cashpspinner;
    EditText cashchequeno ;
    EditText cashbankname ;
    EditText cashdate ;
    EditText cashamount ;
    String Receipt = "";

    public void cmpbillcashstdmonthwise(String cashpspinner,String comments,String cashtype,String cashamt)
    {
        StringBuffer buff=new StringBuffer("");
        String aBuffer ="";
        // Each month has its own statement file, named from getmonth() followed by getyear(), so a
        // new month starts a new file.
        File myFile=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/Cashstd/" +getmonth()+getyear()+".html");
        try
        {   String bals="0";
            String str="";
            float ball=0;
          String   cashbal="";
            if(myFile.exists())
            {   int h=0,s1=0,s2=0,i=0,k1=0,k2=0,sni=1;
                float bal=0;
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(
                        new InputStreamReader(fIn));
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer += aDataRow + "\n";
                }
                myReader.close();
                // The file is emptied before any parsing. If a later step throws, the catch block
                // writes aBuffer back, so aBuffer must hold the full old contents from here on.
                myFile.delete();
                myFile.createNewFile();
                buff=new StringBuffer(aBuffer);

                // Drop the totals row; it is written again at the end
                h=buff.indexOf("<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
                buff.replace(h,buff.length(),"");



                // A row whose description matches comments exactly is updated in place. Any other
                // description gets a new row at the end.
                k1 = buff.indexOf("<td class=\"td\">" + comments + "</td>", 0);
                if (k1 == -1)
                {
                    s1 = buff.lastIndexOf("<td class=\"bal\">", buff.length());
                    s2 = buff.indexOf("</td>", s1 + 10);
                    // The offset 16 is the length of "<td class="bal">", so the substring is the
                    // text of the last balance cell. That is the running balance before this
                    // entry.
                    bals = buff.substring(s1 + 16, s2);
                    // Any cashtype that does not contain "Credit" is treated as a debit and
                    // subtracted from the balance.
                    if (cashtype.indexOf("Credit", 0) == -1)
                    {
                        bal = Float.valueOf(bals) - Float.valueOf(cashamt);
                        // "##.00" always prints two decimals and may drop a leading zero. For
                        // example, 1234.5 becomes "1234.50" and 0.5 becomes ".50". Float.valueOf
                        // still parses both forms.
                        cashbal = new DecimalFormat("##.00").format(bal);

                        // The serial number 1 is a placeholder; the loop below renumbers every
                        // row.
                        str = "" + str + "<tr><td class=\"sno\">" + 1 + "</td><td class=\"td\">" + getday() + "</td><td class=\"td\">" + comments +
                                "</td><td class=\"crd\"></td><td class=\"deb\">" + new DecimalFormat("##.00").format(Float.valueOf(cashamt)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00").format(Float.valueOf(cashbal)) + "</td></tr>";
                    }
                    else
                    {
                        bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00").format(bal);

                        str = "" + str + "<tr><td class=\"sno\">" + 1 + "</td><td class=\"td\">" + getday() + "</td><td class=\"td\">" + comments +
                                "</td><td class=\"crd\">" + new DecimalFormat("##.00").format(Float.valueOf(cashamt)) + "</td><td class=\"deb\"></td><td class=\"bal\">" + new DecimalFormat("##.00").format(Float.valueOf(cashbal)) + "</td></tr>";
                    }
                    buff.insert(buff.length(), str);

                    // sni starts at 1 and only increases, so the loop ends only when no more
                    // serial cells are found.
                    sni=1;

                    // Renumber the serial column
                    for( i=0;i<buff.length();i++)
                    {
                        s1=buff.indexOf("<td class=\"sno\">",i);
                        if(s1!=-1)
                        {
                            s2=buff.indexOf("</td>",s1);
                            if(sni!=0)
                            {
                                buff.replace(s1,s2+5,"<td class=\"sno\">"+sni+"</td>");
                                // Moving i to s2 resumes the search after the cell just rewritten,
                                // so the same cell is never numbered twice.
                                sni=sni+1;    i=s2;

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
                else {
                    // Searching backwards from the matched row finds the balance of the row before
                    // it. The new balance is built on that value.
                    s1 = buff.lastIndexOf("<td class=\"bal\">", k1);
                    s2 = buff.indexOf("</td></tr>", s1 + 10);
                    bals = buff.substring(s1 + 16, s2);
                    // k2 is the end of the matched row. The replacement starts at the description
                    // cell, so the row's serial and date cells are kept.
                    k2 = buff.indexOf("</tr>", k1 + 20);
                    if (cashtype.indexOf("Credit", 0) == -1)
                    {
                        bal = Float.valueOf(bals) - Float.valueOf(cashamt);
                        cashbal = new DecimalFormat("##.00").format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">" + comments + "</td>" + "<td class=\"crd\"></td><td class=\"deb\">" + new DecimalFormat("##.00").format(Float.valueOf(cashamt)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00").format(Float.valueOf(cashbal)) + "</td>");
                    }
                    else
                    {
                        bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00").format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">" + comments + "</td>" + "<td class=\"crd\">" + new DecimalFormat("##.00").format(Float.valueOf(cashamt)) + "</td><td class=\"deb\"></td><td class=\"bal\">" + new DecimalFormat("##.00").format(Float.valueOf(cashbal)) + "</td></tr>");

                    }
                }

            }
            else
            {
                float bal=0;
                // The previous month balance is getcashbaltl() minus this entry's amount. When the
                // total is zero, ball stays 0 and the row shows ".00".
                if(Float.valueOf(getcashbalttl())!=0)
                {
                    ball=Float.valueOf(getcashbalttl())-Float.valueOf(cashamt);
                }

                // This row has a balance cell but no credit cell, so the balance pass below treats
                // it as the starting balance.
                str="<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td><td class=\"bal\">"+ new DecimalFormat("##.00").format(Float.valueOf(ball))+"</td></tr>";
                if(cashtype.indexOf("Credit",0)==-1)
                { bal=Float.valueOf(getcashbal(cashpspinner))-Float.valueOf(cashamt);
                    cashbal=new DecimalFormat("##.00").format(bal);
                    str=""+str+"<tr><td class=\"sno\">"+1+"</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+
                            "</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf( cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td></tr>";
                }
                else
                {
                    bal=Float.valueOf(cashamt)+Float.valueOf(getcashbal(cashpspinner));
                    cashbal=new DecimalFormat("##.00").format(bal);

                    str=""+str+"<tr><td class=\"sno\">"+1+"</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+
                            "</td><td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(cashbal))+"</td></tr>";

                }
                // The header declares six columns: Sno, Date, Description, Credit, Debit, Balance.
                // Every data row must follow that cell order for the offset-based parsing to work.
                buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1;}.td1{border:0.1em solid #E1E1E1;text-align:right}.td{border:0.1em solid #E1E1E1}.sno{border:0.1em solid #E1E1E1}.deb{border:0.1em solid #E1E1E1;text-align:right}.crd{border:0.1em solid #E1E1E1;text-align:right}.bal{border:0.1em solid #E1E1E1;text-align:right}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th Colspan=\"6\">Monthwise Cash Statement Report</th></tr><tr><th Colspan=\"6\">Month:"+getmonth()+"/"+getyear()+"</th></tr><tr><th>Sno</th><th>Date</th><th>Description</th><th>Credit</th><th>Debit</th><th>Balance</th></tr>"+str+"");

            }

            int s1=0,s2=0,k1=0,k2=0,k3=0,k4=0,k5=0,k6=0,i=0;
            String crd="",deb="",bal="";
            float strcrd=0,strdeb=0,balval=0,ttlbal=0;
            // Sum the credit and debit columns
            for(i=0;i<buff.length();i++)
            {
                k1=buff.indexOf("<td class=\"crd\">",i);
                if(k1!=-1)
                {
                    k2=buff.indexOf("</td><td class=\"deb\">",k1);
                    k3=buff.indexOf("</td>",k2+15);
                    crd=buff.substring(k1+16,k2);
                    if(crd.length()==0)
                    {
                        crd="0";
                    }
                    strcrd=strcrd+Float.valueOf(crd);
                    deb=buff.substring(k2+21,k3);
                    if(deb.length()==0)
                    {
                        deb="0";
                    }
                    strdeb=strdeb+Float.valueOf(deb);
                    i=k3+50;
                }
                else
                {
                    i=buff.length();
                }
            }

            // Recompute each running balance from the previous row's balance
            for(i=0;i<buff.length();i++)
            {
                k1=buff.indexOf("<td class=\"bal\">",i);
                if(k1!=-1)
                {
                    k2=buff.indexOf("<td class=\"crd\">",k1+20);
                    k6=buff.indexOf("</td></tr>",k1+15);
                    if(k2!=-1)
                    {
                        k3=buff.indexOf("</td><td class=\"deb\">",k6+20);
                        k4=buff.indexOf("</td><td class=\"bal\">",k3+10);
                        k5=buff.indexOf("</td></tr>",k4+10);

                        crd=buff.substring(k2+16,k3);
                        if(crd.length()==0)
                        {
                            crd="0";
                        }
                        deb=buff.substring(k3+21,k4);
                        if(deb.length()==0)
                        {
                            deb="0";
                        }
                        bal=buff.substring(k1+16,k6);
                        if(bal.length()==0)
                        {
                            bal="0";
                        }
                        balval=Float.valueOf(crd)+Float.valueOf(bal)-Float.valueOf(deb);

                        buff.replace(k4+21,k5,""+balval+"");
                        i=k6+50;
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

            // The last balance cell in the table is the closing balance. It goes into the totals
            // row.
            s1=buff.lastIndexOf("<td class=\"bal\">",buff.length());

            s2=buff.indexOf("</td></tr>",s1+10);


            ttlbal=Float.valueOf(buff.substring(s1+16,s2));

            FileWriter fWriter=new FileWriter(myFile);
            // This totals row uses colspan 3, the same marker searched for at the top of this
            // method. The two must stay in step.
            fWriter.write(buff.toString()+"<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00").format(Float.valueOf(strcrd))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00").format(Float.valueOf(strdeb))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00").format(Float.valueOf(ttlbal))+"</td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        }
        catch(Exception e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            // Restore the original contents
            try{
                FileWriter fWriter=new FileWriter(myFile);
                fWriter.write(""+aBuffer+"");
                fWriter.flush();
                fWriter.close();
            }
            catch (Exception eS)
            {

            }
        }
    }


    /**
     * The counter file holds a single "<td>n</td>". Each call stores n+1 and returns it, so the
     * first call on a new file returns 1. If reading or writing fails, the last value assigned to
     * ans is returned, which is 1 when the failure comes before the increment.
     */
    public String  cmpgetcreditbillno()
    {   FileWriter fWriter; StringBuffer buff;
        int s1=0,s2=0;
        String str="";
        int ans=1;
        try
        {
            File myFile=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/billc.html");
            if(!myFile.exists())
            {
                fWriter=new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }
            buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/billc.html"));
            s1=buff.indexOf("<td>",0);
            s2=buff.indexOf("</td>",s1);
            str=buff.substring(s1+4,s2);
            ans=Integer.valueOf(str)+1;
            buff.replace(s1+4,s2,""+ans);
            fWriter=new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
            fWriter.close();
        }
        catch (Exception e)
        {
            System.out.println("Error loading DLL: "+e);
        }

        return ans+"";
    }



    /**
     * This reverses receipt Receipt for party cashpartycode. Each bill row of the receipt is
     * backed out of the party's bill cash file, and a zero-amount credit line is posted to both
     * statements. The totals are then rebuilt and the receipt file is removed.
     */
    public void cmpcashdelete()
    {   StringBuffer buff,recebuff;
        try
        {
            File myFile=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/CashReceipt/" + Receipt + ".html");
            recebuff=new StringBuffer(getfile(myFile.toString()));
            File myFile1=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/" + cashpartycode.getText().toString() +"/billcash.html");
            buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/" + cashpartycode.getText().toString() +"/billcash.html"));
            // Drop the totals row; it is written again at the end
            int h=buff.indexOf("<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
            buff.replace(h,buff.length(),"");

            int s1=0,s2=0,sno=1,j=0,j1=0,k=0,k1=0,i=0;
            String bno="",debit="",credit="",amount="";
            float fltdebit=0,sumttl=0,balance=0;
            // Reverse each bill row of the receipt in the party's bill cash file
            for(i=0;i<recebuff.length();i++)
            {
                j=recebuff.indexOf("<tr><td class=\"sno\">",i);
                if(j!=-1)
                {
                    j1=recebuff.indexOf("</tr>",j+10);
                    s1=recebuff.indexOf("<td class=\"td\">",j);
                    s2=recebuff.indexOf("</td><td class=\"crd\">",j);
                    // Each receipt row gives the bill number from its description cell and the
                    // amount from its balance cell.
                    bno=recebuff.substring(s1+15,s2);
                    s1=recebuff.indexOf("<td class=\"bal\">", j);
                    s2=recebuff.indexOf("</td></tr>",j);
                    amount=recebuff.substring(s1+16,s2);
                    k=buff.indexOf("<td class=\"td\">"+bno+"</td>",0);
                    if(k==-1)
                    {
                        k1=buff.indexOf("<tr><td class=\"sno\">",0);

                        s1=recebuff.indexOf("<td class=\"crd\">", j);
                        s2=recebuff.indexOf("</td><td class=\"deb\">",j);
                        credit=recebuff.substring(s1+16,s2);
                        // When the bill is not in the party file, debit = credit - amount and
                        // balance = credit - debit, which equals amount. For example, credit 500
                        // and amount 200 give debit 300.00 and balance 200.00.
                        sumttl=Float.valueOf(credit)-Float.valueOf(amount);
                        balance=Float.valueOf(credit)-Float.valueOf(sumttl);
                        if(k1==-1)
                        {
                            // With no bill rows present, the row is appended with serial 1.
                            // Otherwise the receipt row is inserted before the first bill row and
                            // renumbered below.
                            buff.insert(buff.length(),"<tr><td class=\"sno\">1</td><td class=\"td\">"+bno+"</td><td class=\"crd\">"+credit+"</td><td class=\"deb\">"+new DecimalFormat("##.00").format(sumttl)+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(balance)+"</td></tr>");
                        }
                        else
                        {
                            buff.insert(k1,""+recebuff.substring(j,j1+5));
                        }

                    }
                    else
                    {   if (bno.indexOf("Crtn", 0) == -1)
                    {
                        // For an existing bill, the debit is reduced by the receipt amount and the
                        // balance becomes credit minus the new debit. Only the text from the debit
                        // cell to the end of the row is rewritten.
                        s1=buff.indexOf("<td class=\"deb\">",k);
                        s2=buff.indexOf("</td><td class=\"bal\">",k);
                        debit=buff.substring(s1+16,s2);

                        s1=recebuff.indexOf("<td class=\"crd\">", j);
                        s2=recebuff.indexOf("</td><td class=\"deb\">",j);
                        credit=recebuff.substring(s1+16,s2);
                        fltdebit=Float.valueOf(debit)-Float.valueOf(amount);
                        balance=Float.valueOf(credit)-Float.valueOf(fltdebit);

                        buff.replace(buff.indexOf("<td class=\"deb\">",k)+16,buff.indexOf("</td></tr>",k),new DecimalFormat("##.00").format(fltdebit)+"</td><td class=\"bal\">"+new DecimalFormat("##.00").format(balance));
                    }
                    else
                    {
                        // For bill numbers containing "Crtn", the first bill row of the party file
                        // is removed instead.
                        k1=buff.indexOf("<tr><td class=\"sno\">",0);
                        buff.replace(k1,buff.indexOf("</tr>",k1+10),"");
                    }



                    }
                    // The amount "0" with "Credit" adds a line to both statements without changing
                    // the credit total. The description ties the line to this receipt and bill.
                    this. cmpbillcashstd(cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), "Rno:" + Receipt + "Bill:" + bno, "Credit", "0");
                    this.cmpbillcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Rno:"+Receipt+"Bill:"+bno, "Credit", "0");
                    // Advancing i past j moves the search to the next receipt row.
                    i=j+20;
                }
                else
                {
                    i=recebuff.length();
                }
            }

            float balttl=0;
            float strcrd=0,strdeb=0;
            String crd="",deb="",bal="";
            int j2=0,j3=0,j4=0;

            // Renumber the serial column
            for( i=0;i<buff.length();i++)
            {
                s1=buff.indexOf("<td class=\"sno\">",i);
                if(s1!=-1)
                {
                    s2=buff.indexOf("</td>",s1);
                    if(sno!=0)
                    {
                        buff.replace(s1,s2+5,"<td class=\"sno\">"+sno+"</td>");
                        sno=sno+1;    i=s2;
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

            // Sum the credit, debit and balance columns
            for(i=0;i<buff.length();i++)
            {
                j=buff.indexOf("<td class=\"crd\">",i);
                if(j!=-1)
                {
                    j1=buff.indexOf("</td><td class=\"deb\">",j);
                    j2=buff.indexOf("</td>",j1+15);
                    j4=buff.indexOf("</td><td class=\"bal\">",j2);
                    j3=buff.indexOf("</td></tr>",j4+15);
                    crd=buff.substring(j+16,j1);
                    if(crd.length()==0)
                    {
                        crd="0";
                    }
                    strcrd=strcrd+Float.valueOf(crd);
                    deb=buff.substring(j1+21,j2);
                    if(deb.length()==0)
                    {
                        deb="0";
                    }
                    strdeb=strdeb+Float.valueOf(deb);
                    bal=buff.substring(j4+21,j3);
                    if(bal.length()==0)
                    {
                        bal="0";
                    }
                    balttl=balttl+Float.valueOf(bal);
                    i=j2+50;
                }
                else
                {
                    i=buff.length();
                }
            }
            cash(cashpspinner.getSelectedItem().toString(),""+strcrd,""+strdeb,""+balttl);

            if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1)
            {
                this.salechequeentry(Receipt, getdate(), cashpspinner.getSelectedItem().toString(), cashchequeno.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), cashamount.getText().toString(), cashdate.getText().toString(), "Delete");
                this.partysalechequeentry(Receipt, getdate(), cashpartycode.getText().toString(), cashchequeno.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), "" + cashamount.getText().toString(), cashpartycode.getText().toString(), cashdate.getText().toString(), "Delete");
            }


            this.savecashentry(Receipt, getdate(), cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), cashtypespinner.getSelectedItem().toString(), cashamount.getText().toString(), cashchequeno.getText().toString(), cashdate.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), "Delete");


            // The receipt file is deleted and the party file rewritten only after every other
            // entry has been written. A failure earlier leaves both files as they were.
            myFile.delete();
            myFile1.delete();
            myFile1.createNewFile();
            FileWriter fWriter=new FileWriter(myFile1);
            fWriter.write(buff.toString()+"<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total  Amount</b></td><td style=\"color:red\" class=\"td\">"+strcrd+"</td><td style=\"color:red\" class=\"td\">"+strdeb+"</td><td style=\"color:red\" class=\"td\">"+balttl+"</td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();

        }
        catch(Exception e)
        {
            Toast.makeText(this,"Cash Entry Delete Error",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * tem.html is always replaced with the contents of buff; both branches write the same text.
     */
    public void temdel(StringBuffer buff) {

        try {
            File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/tem.html");
            if (myFile.exists()) {
                myFile.delete();
                myFile.createNewFile();
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(buff.toString());
                fWriter.flush();
                fWriter.close();
            } else {
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(buff.toString());
                fWriter.flush();
                fWriter.close();
            }
        } catch (Exception e) {
            System.out.println("Error loading DLL: " + e);
        }
    }
}
