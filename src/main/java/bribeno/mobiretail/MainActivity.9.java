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

    public String cmpgetcashbal(String cashpspinner){
        String bal;
        File myFile;
        myFile = new File(Environment.getExternalStorageDirectory() +"/CASHBOOK/Mobicash/Company/Cash.html");
        StringBuffer buff = new StringBuffer(getfile(""+myFile.toString()));
        Integer s3,s1,s2;
        // The party name is HTML-encoded before the search because cmpcash stores names encoded;
        // searching with the raw name would miss any name containing characters such as & or <.
        s1 = buff.indexOf("<td class=\"td\"><b>"+htmlText(cashpspinner)+"</b>",0);
        if(s1 != -1){
            s2 = buff.indexOf("<td class=\"bal\">",s1+10);
            s3 = buff.indexOf("</td></tr>",s2+10);
            // The balance text starts 16 characters after the bal cell opening, which is exactly
            // that tag's length, and runs to the row end. A missing party gives "0".
            bal = buff.substring(s2+16,s3);
        }else{
            bal = "0";
        }
        return bal;
    }

    /**
     * Adds up the balance cell of every party row in the cash file. The totals row is not counted
     * because its cells use class td1, not bal.
     */
    public String cmpgetcashbalttl(){
        File myFile;
        myFile = new File(Environment.getExternalStorageDirectory() +"/CASHBOOK/Mobicash/Company/Cash.html");
        StringBuffer buff = new StringBuffer(getfile(""+myFile.toString()));
        float balval = 0;
        Integer s3,s1;
        for(int i=0;i<buff.length();i++){
            s1 = buff.indexOf("<td class=\"bal\">",i);
            if(s1 != -1){
                s3 = buff.indexOf("</td></tr>",s1+10);
                // A balance cell that is empty or not numeric makes Float.valueOf throw, and
                // nothing here catches it.
                balval += Float.valueOf(buff.substring(s1+16,s3));
                i = s3 + 10;
            }else{
                i = buff.length();
            }
        }
        return balval+"";
    }

    private static String htmlText(String s){
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Adds credit and debit to a party's row in the cash report, creating the file and the row
     * when they do not exist, then rewrites the whole file with new totals. credit, debit and bal
     * must parse as floats.
     */
    public void cmpcash(String cashpspinner,String credit,String debit,String bal){
        cashpspinner = htmlText(cashpspinner);
        Integer s1;
        File myFile;
        String strcr,strde,strba,ttlcredit,ttldebit,ttlbalstr;
        Integer k1,k2,k3,k4,k5;
        myFile = new File(Environment.getExternalStorageDirectory() +"/CASHBOOK/Mobicash/Company/Cash.html");
        StringBuffer buff = new StringBuffer("");
        try{
            String aBuffer="";
            myFile = new File(Environment.getExternalStorageDirectory() +"/CASHBOOK/Mobicash/Company/Cash.html");
            if(myFile.exists()){
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer += aDataRow + "\n";
                }
                myReader.close();
                // The file is deleted and recreated empty before any edits are made, so from here
                // on the only copy of its content is the in-memory buffer.
                myFile.delete();
                myFile.createNewFile();
                buff = new StringBuffer(aBuffer);
            }else{
                buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />" +
                        "<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}" +
                        ".table{border:0.1em solid #E1E1E1}" +
                        ".td1{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".td{border:0.1em solid #E1E1E1;text-align:left}" +
                        ".sno{border:0.1em solid #E1E1E1}" +
                        ".crd{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".deb{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".bal{border:0.1em solid #E1E1E1;text-align:right}" +
                        "</style></head><body bgcolor=\"#FFFFFF\">" +
                        "<table style=\"font-size:15px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">" +
                        "<tr><th colspan=\"5\">OutStanding Companywise Cash Report</th></tr>" +
                        "<tr><th>Sno</th><th>Partyname</th><th>Credit</th><th>Cash</th><th>Balance</th></tr>");
            }
            // Drop the old totals row; it is rebuilt when the file is written back
            int h = buff.indexOf("<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\">",0);
            if(h != -1){
                buff.replace(h, buff.length(), "");
            }
            int sni = 1;
            // Counts the existing serial cells to give a new row the next number; a fresh file has
            // none, so the first row gets 1. Each hit skips 50 characters ahead before searching
            // again.
            for(int i=0;i<buff.length();i++){
                s1 = buff.indexOf("<td class=\"sno\">",i);
                if(s1 != -1){
                    sni += 1;
                    i = s1+50;
                }else{
                    i = buff.length();
                }
            }
            s1 = buff.indexOf("<td class=\"td\"><b>"+cashpspinner+"</b></td>", 0);
            if(s1 == -1){
                buff.insert(buff.length(), "<tr>" +
                        "<td class=\"sno\">"+sni+"</td>" +
                        "<td class=\"td\"><b>"+cashpspinner+"</b></td>" +
                        "<td class=\"crd\">"+new DecimalFormat("##.00").format(Float.valueOf(credit))+"</td>" +
                        "<td class=\"deb\">"+new DecimalFormat("##.00").format(Float.valueOf(debit))+"</td>" +
                        "<td class=\"bal\">"+new DecimalFormat("##.00").format(Float.valueOf(bal))+"</td>" +
                        "</tr>");
            }else{
                // The row is found by the party cell, then the credit value is read between its
                // crd cell opening (16 characters long) and the following deb cell, so this relies
                // on the cells staying in the order party, crd, deb, bal with nothing between
                // them.
                float crd = Float.valueOf(buff.substring(buff.indexOf("<td class=\"crd\">",s1) + 16,buff.indexOf("</td><td class=\"deb\">",s1)));
                crd = crd+Float.valueOf(credit);
                buff.replace(buff.indexOf("<td class=\"crd\">",s1) + 16,buff.indexOf("</td><td class=\"deb\">",s1),""+new DecimalFormat("##.00").format(crd));
                float deb = Float.valueOf(buff.substring(buff.indexOf("<td class=\"deb\">",s1) + 16,buff.indexOf("</td><td class=\"bal\">",s1)));
                deb = deb+Float.valueOf(debit);
                buff.replace(buff.indexOf("<td class=\"deb\">",s1) + 16,  buff.indexOf("</td><td class=\"bal\">",s1),""+new DecimalFormat("##.00").format(deb));
                // The balance of an existing row is recomputed as accumulated credit minus
                // accumulated debit; the bal argument is only used when a new row is created. For
                // example credit 150.00 and debit 40.00 give 110.00.
                float bal1 = crd - deb;
                // When the balance comes out exactly zero, credit, debit and balance are all reset
                // to a bare 0, so the party's running credit and debit history is cleared.
                if(bal1 == 0){
                    buff.replace(s1, buff.indexOf("</td></tr>",s1), "<td class=\"td\"><b>"+cashpspinner+"</b></td>" +
                            "<td class=\"crd\">0</td><td class=\"deb\">0</td><td class=\"bal\">0");
                }else {
                    buff.replace(buff.indexOf("<td class=\"bal\">", s1) + 16, buff.indexOf("</td></tr>", s1), "" + new DecimalFormat("##.00").format(bal1));
                }
            }
            float strcrd = 0,strdeb = 0;
            float balttl = 0;
            // Sums every row's credit, debit and balance for the totals row. An empty cell counts
            // as 0 rather than making Float.valueOf throw.
            for(int i=0;i<buff.length();i++){
                k1 = buff.indexOf("<td class=\"crd\">",i);
                if(k1 != -1){
                    k2 = buff.indexOf("</td><td class=\"deb\">",k1);
                    k3 = buff.indexOf("</td>",k2+15);
                    k4 = buff.indexOf("</td><td class=\"bal\">",k3);
                    k5 = buff.indexOf("</td></tr>",k4+15);
                    strcr = buff.substring(k1+16,k2);
                    if(strcr.length() == 0)strcr = "0";
                    strcrd = strcrd + Float.valueOf(strcr);
                    // The debit text starts 21 characters after k2, the length of the closing tag
                    // plus the deb cell opening; the balance uses the same offset from k4.
                    strde = buff.substring(k2+21,k3);
                    if(strde.length() == 0)strde = "0";
                    strdeb = strdeb + Float.valueOf(strde);
                    strba = buff.substring(k4+21,k5);
                    if(strba.length() == 0)strba = "0";
                    balttl = balttl + Float.valueOf(strba);
                    i = k3+50;
                }else{
                    i = buff.length();
                }
            }
            ttlcredit = new DecimalFormat("##.00").format(strcrd);
            ttldebit = new DecimalFormat("##.00").format(strdeb);
            ttlbalstr = new DecimalFormat("##.00").format(balttl);
            FileWriter fWriter = new FileWriter(myFile);
            // The file is rewritten as the kept rows plus a freshly built totals row, so the
            // footer always reflects the sums computed just above and never accumulates
            // duplicates.
            fWriter.write("" + buff.toString() + "<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Amount</b></td>" +
                    "<td style=\"color:red\" class=\"td1\">" + ttlcredit + "</td><td style=\"color:red\" class=\"td1\">" + ttldebit + "</td>" +
                    "<td style=\"color:red\" class=\"td1\">"+ttlbalstr+"</td>" +
                    "</tr></table></body></html>");
            fWriter.flush();
            fWriter.close();

        }catch(Exception e){
            Toast.makeText(this,"cash error",Toast.LENGTH_SHORT).show();
            try{
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(buff.toString()+"</table></body></html>");
                fWriter.flush();
                fWriter.close();
            }catch (Exception e1){
                Toast.makeText(this,"cash error",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds, replaces or deletes a cheque row keyed by bill number, first in the monthly report and
     * then in the yearly report under the company's folder, rebuilding serial numbers and the
     * total in each.
     */
    public void cmppartysalechequeentry(String billno,String billdate,String pname,String cno,String cbank,String remarks,String camount,String pcode,String cdate,String status){
        billno = htmlText(billno);
        billdate = htmlText(billdate);
        pname = htmlText(pname);
        cno = htmlText(cno);
        cbank = htmlText(cbank);
        remarks = htmlText(remarks);
        cdate = htmlText(cdate);
        int s1,s2;
        int j,j1,j2;
        File myFile,myFileA,myFileB;
        // mkdir creates only the last folder, so the Company/pcode folder must already exist for
        // the year and Cheque folders to be created.
        myFileA = new File(""+Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcode+"/"+getyear()+"");
        if(!myFileA.exists()){
            myFileA.mkdir();
        }
        myFileB = new File(""+Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcode+"/"+getyear()+"/Cheque");
        if(!myFileB.exists()){
            myFileB.mkdir();
        }
        myFile = new File(""+Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcode+"/"+getyear()+"/Cheque/"+getmonth()+""+getyear()+".html");
        StringBuffer buff = new StringBuffer("");
        boolean sn = false;
        int sni;
        String Catchstr = "";
        float ttl;
        try{
            if(!myFile.exists()){
                buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}" +
                        ".table{border:0.1em solid #E1E1E1}" +
                        ".bdt{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".td1{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".td{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".sno{border:0.1em solid #E1E1E1}" +
                        ".bno{border:0.1em solid #E1E1E1}" +
                        ".pnme{border:0.1em solid #E1E1E1}" +
                        ".rdt{border:0.1em solid #E1E1E1}" +
                        ".cno{border:0.1em solid #E1E1E1}" +
                        ".cnam{border:0.1em solid #E1E1E1}" +
                        ".cdt{border:0.1em solid #E1E1E1}" +
                        ".cbn{border:0.1em solid #E1E1E1}" +
                        ".rms{border:0.1em solid #E1E1E1}" +
                        ".camt{border:0.1em solid #E1E1E1;text-align:right}" +
                        "</style></head><body bgcolor=\"#FFFFFF\">" +
                        "<table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">" +
                        "<tr><th colspan=\"9\">Companywise Received Cheque Report</th></tr>" +
                        "<tr><th colspan=\"9\">Date Month:"+getmonth()+"/"+getyear()+"</th></tr>" +
                        "<tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Company Name</th>" +
                        "<th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th>" +
                        "<th>Cheque Amount</th></tr>" +
                        "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td>" +
                        "</table>");
                // Catchstr keeps the content as it was before any edit, so a failure writes the
                // original report back instead of leaving the recreated file empty.
                Catchstr = buff.toString();
            }else{
                buff = new StringBuffer(getfile(""+myFile.toString()));
                Catchstr = buff.toString();
                myFile.delete();
                myFile.createNewFile();
            }
            int h1 = buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:",0);
            if(h1 != -1){
                buff.replace(h1, buff.length(), "");
            }
            // A row matches when its bill number cell is identical after encoding; any bill number
            // that is already present is replaced or deleted, never added a second time.
            j = buff.indexOf("<td class=\"bno\">"+billno+"</td>");
            if(j == -1){
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td>" +
                        "<td class=\"bno\">"+billno+"</td>" +
                        "<td class=\"bdt\">"+billdate+"</td>" +
                        "<td class=\"pnme\">"+pname+"</td>" +
                        "<td class=\"cno\">"+cno+"</td>" +
                        "<td class=\"cdt\">"+cdate+"</td>" +
                        "<td class=\"cbn\">"+cbank+"</td>" +
                        "<td class=\"rms\">"+remarks+"</td>" +
                        "<td class=\"camt\">"+new DecimalFormat("##.00").format(Float.valueOf(camount))+"</td>" +
                        "</tr>");
            }else{
                // Walks back from the bill number cell to the start of its row. Replace stops at
                // the row's closing tag, and the new text brings its own, so the old closing tag
                // stays as a stray tag after the new row.
                j1 = buff.lastIndexOf("<tr>",j+10);
                j2 = buff.indexOf("</tr>",j1+10);
                // Any status that contains "Delete" removes the whole row, including its closing
                // tag, five characters long; every other status overwrites it.
                if(status.indexOf("Delete",0) == -1){
                    buff.replace(j1,j2,"<tr><td class=\"sno\">1</td>" +
                            "<td class=\"bno\">"+billno+"</td>" +
                            "<td class=\"bdt\">"+billdate+"</td>" +
                            "<td class=\"pnme\">"+pname+"</td>" +
                            "<td class=\"cno\">"+cno+"</td>" +
                            "<td class=\"cdt\">"+cdate+"</td>" +
                            "<td class=\"cbn\">"+cbank+"</td>" +
                            "<td class=\"rms\">"+remarks+"</td>" +
                            "<td class=\"camt\">"+new DecimalFormat("##.00").format(Float.valueOf(camount))+"</td>" +
                            "</tr>");
                }else{
                    buff.replace(j1, j2+5, "");
                }
            }
            // Renumber the serial column
            sni = 1;
            for(int i=0;i<buff.length();i++){
                s1 = buff.indexOf("<td class=\"sno\">",i);
                if(s1 != -1){
                    s2 = buff.indexOf("</td>",s1);
                    if(sn == false){
                        buff.replace(s1, s2+5, "<td class=\"sno\">"+sni+"</td>");
                        sni += 1;
                        i = s2;
                    }else{
                        i = buff.length();
                    }
                }else{
                    i = buff.length();
                }
            }
            ttl = 0;
            // The amount cell must be the last cell in its row, since the value is read up to the
            // row end. Amounts are summed as floats, so large totals can lose cents.
            for(int i=0;i<buff.length();i++){
                s1 = buff.indexOf("<td class=\"camt\">",i);
                if(s1 != -1){
                    s2 = buff.indexOf("</td></tr>",s1);
                    ttl += Float.valueOf(buff.substring(s1+17, s2));
                    i = s2;
                }else{
                    i = buff.length();
                }
            }
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write("" + buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td>" +
                    "<td class=\"td1\"><b>"+new DecimalFormat("##.00").format(ttl)+"</b></td>" +
                    "</tr></table></body></html>");
            fWriter.flush();
            fWriter.close();

        }catch(Exception e){
            try{
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("" + Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this,"PartySaleCheque Error",Toast.LENGTH_LONG).show();
            }catch (Exception e1){

            }
        }

        // The yearly report goes through the same steps as the monthly one, so a cheque entered
        // once shows up in both files.
        myFile = new File(""+Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcode+"/"+getyear()+"/Cheque/"+getyear()+".html");
        buff = new StringBuffer("");
        sn = false;
        Catchstr = "";
        try{
            if(!myFile.exists()){
                buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}" +
                        ".table{border:0.1em solid #E1E1E1}" +
                        ".bdt{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".td1{border:0.1em solid #E1E1E1;text-align:right}" +
                        ".td{border:0.1em solid #E1E1E1;text-align:center}" +
                        ".sno{border:0.1em solid #E1E1E1}" +
                        ".bno{border:0.1em solid #E1E1E1}" +
                        ".pnme{border:0.1em solid #E1E1E1}" +
                        ".rdt{border:0.1em solid #E1E1E1}" +
                        ".cno{border:0.1em solid #E1E1E1}" +
                        ".cnam{border:0.1em solid #E1E1E1}" +
                        ".cdt{border:0.1em solid #E1E1E1}" +
                        ".cbn{border:0.1em solid #E1E1E1}" +
                        ".rms{border:0.1em solid #E1E1E1}" +
                        ".camt{border:0.1em solid #E1E1E1;text-align:right}" +
                        "</style></head><body bgcolor=\"#FFFFFF\">" +
                        "<table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">" +
                        "<tr><th colspan=\"9\">Companywise Received Cheque Report</th></tr>" +
                        "<tr><th colspan=\"9\">Date Year:"+getyear()+"</th></tr>" +
                        "<tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Company Name</th>" +
                        "<th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th>" +
                        "<th>Cheque Amount</th></tr>" +
                        "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td>" +
                        "</table>");
                Catchstr = buff.toString();
            }else{
                buff = new StringBuffer(getfile(""+myFile.toString()));
                Catchstr = buff.toString();
                myFile.delete();
                myFile.createNewFile();
            }
            int h1 = buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:",0);
            if(h1 != -1){
                buff.replace(h1, buff.length(), "");
            }
            j = buff.indexOf("<td class=\"bno\">"+billno+"</td>");
            if(j == -1){
                buff.insert(buff.length(), "<tr><td class=\"sno\">1</td>" +
                        "<td class=\"bno\">"+billno+"</td>" +
                        "<td class=\"bdt\">"+billdate+"</td>" +
                        "<td class=\"pnme\">"+pname+"</td>" +
                        "<td class=\"cno\">"+cno+"</td>" +
                        "<td class=\"cdt\">"+cdate+"</td>" +
                        "<td class=\"cbn\">"+cbank+"</td>" +
                        "<td class=\"rms\">"+remarks+"</td>" +
                        "<td class=\"camt\">"+new DecimalFormat("##.00").format(Float.valueOf(camount))+"</td>" +
                        "</tr>");
                Catchstr = buff.toString();
            }else{
                j1 = buff.lastIndexOf("<tr>",j+10);
                j2 = buff.indexOf("</tr>",j1+10);
                if(status.indexOf("Delete",0) == -1){
                    buff.replace(j1,j2,"<tr><td class=\"sno\">1</td>" +
                            "<td class=\"bno\">"+billno+"</td>" +
                            "<td class=\"bdt\">"+billdate+"</td>" +
                            "<td class=\"pnme\">"+pname+"</td>" +
                            "<td class=\"cno\">"+cno+"</td>" +
                            "<td class=\"cdt\">"+cdate+"</td>" +
                            "<td class=\"cbn\">"+cbank+"</td>" +
                            "<td class=\"rms\">"+remarks+"</td>" +
                            "<td class=\"camt\">"+new DecimalFormat("##.00").format(Float.valueOf(camount))+"</td>" +
                            "</tr>");
                }else{
                    buff.replace(j1, j2+5, "");
                }
            }
            sni = 1;
            for(int i=0;i<buff.length();i++){
                s1 = buff.indexOf("<td class=\"sno\">",i);
                if(s1 != -1){
                    s2 = buff.indexOf("</td>",s1);
                    if(sn == false){
                        buff.replace(s1, s2+5, "<td class=\"sno\">"+sni+"</td>");
                        sni += 1;
                        i = s2;
                    }else{
                        i = buff.length();
                    }
                }else{
                    i = buff.length();
                }
            }
            ttl = 0;
            for(int i=0;i<buff.length();i++){
                s1 = buff.indexOf("<td class=\"camt\">",i);
                if(s1 != -1){
                    s2 = buff.indexOf("</td></tr>",s1);
                    ttl += Float.valueOf(buff.substring(s1+17, s2));
                    i = s2;
                }else{
                    i = buff.length();
                }
            }
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write("" + buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td>" +
                    "<td class=\"td1\"><b>"+new DecimalFormat("##.00").format(ttl)+"</b></td>" +
                    "</tr></table></body></html>");
            fWriter.flush();
            fWriter.close();

        }catch(Exception e){
            try{
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write("" + Catchstr + "");
                fWriter.flush();
                fWriter.close();
                Toast.makeText(this,"PartySaleCheque Error",Toast.LENGTH_LONG).show();
            }catch (Exception e1){

            }
        }
    }

}
