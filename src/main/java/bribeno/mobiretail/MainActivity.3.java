package bribeno.mobiretail;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fields and methods that read and write the cash book files on external
 * storage: loading party and company lists into spinners, looking up codes and
 * names, generating bill and code numbers, formatting dates, and writing print
 * files.
 */
public class MainActivity extends AppCompatActivity {
    WebView pnameWebView, cnameWebView;
    ArrayAdapter<String> arypartyname, arycmpname;
    Spinner        cashpspinner,creditpspinner;
    Button main6;
    EditText pcodetxt;
    List<String> strpname, strcname;

    /**
     * Makes button main6 blink while Order.html contains a row whose first cell is styled orange,
     * and stops the blink once no such row remains. If Order.html does not exist, the current
     * animation is left as it is.
     */
    public void button6blink() {
        File myFile0 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Order.html");
        if (myFile0.exists()) {
            String aBuffer0 = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Order.html");
            StringBuffer buff0 = new StringBuffer(aBuffer0);
            int s3=buff0.indexOf("<tr><td class=\"td\" colspan=\"4\" style=\"color:Orange\">",0);
            if(s3!=-1) {
                // Alpha runs from 0 to 1 over 500 ms and then reverses, so one full fade in and
                // out takes about one second and repeats until clearAnimation.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the time of the blink with this parameter
                anim.setStartOffset(100);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                main6.startAnimation(anim);
            } else{
                main6.clearAnimation();
            }
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token comes from the
     * focused view.
     */
    public static void hideSoftkeyboard(Activity act) {
        View view = act.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(act.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
    /**
     * Reads the shop name from the first "tdn" cell of my.html. Falls back to "MoBiRetail" when
     * the file is missing, empty or that cell is empty.
     */
    public String getcompanyname() {
        String aBuffer="";String myname="";
        StringBuffer my;
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/my.html");
        my = new StringBuffer(aBuffer);
        if (aBuffer.length() != 0){
            // The 16 skips the opening tag <td class="tdn">, which is exactly 16 characters long,
            // so only the cell text is taken.
            myname = my.substring(my.indexOf("<td class=\"tdn\">", 0) + 16, my.indexOf("</td>", my.indexOf("<td class=\"tdn\">", 0)));
        }
        if(myname.length()==0){
            myname="MoBiRetail";
        }
        return myname;
    }

    /**
     * Returns the whole file with every line ending in "\n". Returns "" when the file is missing
     * or reading fails, so callers that search the result simply find nothing.
     */
    public  String getfile(String path){
        String aBuffer = "";
        try {
            File myFile = new File(path);

            if (myFile.exists()) {
                FileInputStream fIn = new FileInputStream(myFile);
                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null) {
                    aBuffer += aDataRow + "\n";
                }
                myReader.close();
            }
        } catch (Exception e) {
            System.out.println("Error loading DLL: " + e);

        }
        return aBuffer;
    }

    /**
     * Looks up a company code by its exact name. The code cell comes before the name cell in a
     * row, so the search goes backward from the name. Returns "" when the name is not found.
     */
    public String getcompanycode(String icode) {
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");
        String code = "";
        StringBuffer buff1 = new StringBuffer(aBuffer);

        int s1 = buff1.indexOf("<td class=\"nam\">" + icode + "</td>");
        if (s1 != -1) {
            int s2 = buff1.lastIndexOf("<td class=\"cod\">", s1);
            int s3 = buff1.indexOf("</td>", s2);
            // 16 is the length of <td class="cod">.
            code = buff1.substring(s2 + 16, s3);
        }

        return code;
    }

    /**
     * Deletes the children first and then each subdirectory, since a directory can only be removed
     * once it is empty. Does nothing when dir is not a directory.
     */
    public static void deleteDirectory(File dir) {
        File dir3 = null;
        dir3 = new File(dir + "");
        if (dir3.isDirectory())
        {
            String[] children = dir3.list();
            for (int i = 0; i < children.length; i ++)
            {
                File child = new File(dir3, children[i]);
                if (child.isDirectory()) {
                    deleteDirectory(child);
                    child.delete();
                } else
                    child.delete();
                dir3.delete();
            }
        }
    }
    /**
     * Fills both party spinners with the names whose code cell starts with sarea. Index 0 always
     * holds the "Select Borrower Name" prompt, so real names start at position 1.
     */
    public void getpname(String sarea){
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
        StringBuffer buff = new StringBuffer(aBuffer);
        strpname = new ArrayList<String>();
        arypartyname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strpname);
        strpname.add("Select Borrower Name");

        int k1, k2,k3,i;
        for(i=0;i<buff.length();i++) {
            // Matching a prefix means sarea "1" also picks up codes such as "10" or "12". An empty
            // sarea matches every row.
            k1=buff.indexOf("<td class=\"pcod\">"+sarea,i);
            if (k1 != -1) {
                k2=buff.indexOf("<td class=\"pnam\">",k1+2);
                if(k2!=-1){
                    k3=buff.indexOf("</td>",k2+2);
                    String s1=buff.substring(k2,k3);
                    s1 = s1.replace("<td class=\"pnam\">","");
                    // The name runs up to the next </td>, so only a stray </b> can remain in it
                    // and has to be stripped.
                    s1 = s1.replace("</b>", "");
                    strpname.add(s1);
                    // The 5 skips past the closing </td>, which is 5 characters, before the next
                    // search.
                    i=k3+5;
                } else {
                    i=buff.length();
                }
            }else {
                i=buff.length();
            }
        }
        arypartyname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,strpname);
        arypartyname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cashpspinner.setAdapter(arypartyname);
        creditpspinner.setAdapter(arypartyname);
    }//end of method getpname(String)

    //partyname
    public void partname(){
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
        StringBuffer buff = new StringBuffer(aBuffer);
        strpname = new ArrayList<String>();
        arypartyname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strpname);
        strpname.add("Select Borrower Name");
        int k1, k2;
        for(int i=0;i<buff.length();i++) {
            k1=buff.indexOf("<td class=\"pnam\">",i);
            if (k1 != -1) {
                k2=buff.indexOf("</td>",k1+2);
                if(k2!=-1){
                    String s1=buff.substring(k1,k2);
                    s1 = s1.replace("<td class=\"pnam\">","");
                    s1 = s1.replace("</td>","");
                    strpname.add(s1);
                    i=k2+5;
                } else {
                    i=buff.length();
                }
            }else {
                i=buff.length();
            }
        }
        arypartyname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,strpname);
        arypartyname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }//end of method partname()

    /**
     * Finds the party code for an exact name. The pcod cell comes before the pnam cell, so the
     * search goes backward. Returns "" when the name is not found.
     */
    public String getpcode(String icode) {
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
        String code = "";
        StringBuffer buff1 = new StringBuffer(aBuffer);

        int s1 = buff1.indexOf("<td class=\"pnam\">" + icode + "</td>");
        if (s1 != -1) {
            int s2 = buff1.lastIndexOf("<td class=\"pcod\">", s1);
            int s3 = buff1.indexOf("</td>", s2);
            // 17 is the length of <td class="pcod">.
            code = buff1.substring(s2 + 17, s3);
        }

        return code;
    }
    /**
     * Looks up the date cell of a bill in that party's billcash.html; the date cell comes before
     * the bill-number cell. Returns "" when the file or the bill is missing.
     */
    public String getcashdate(String pcode,String bill) {
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcode + "/billcash.html");
        String code = "";
        StringBuffer buff1 = new StringBuffer(aBuffer);

        int s1 = buff1.indexOf("<td class=\"td\">" + bill + "</td>");
        if (s1 != -1) {
            int s2 = buff1.lastIndexOf("<td class=\"dt\">", s1);
            int s3 = buff1.indexOf("</td>", s2);
            // 15 is the length of <td class="dt">.
            code = buff1.substring(s2 + 15, s3);
        }

        return code;
    }
    /**
     * Reverse of getpcode: finds the name in the first pnam cell after the matching code cell.
     */
    public String getpartyname(String pcode) {
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
        String code = "";
        StringBuffer buff1 = new StringBuffer(aBuffer);

        int s1 = buff1.indexOf("<td class=\"pcod\">" + pcode + "</td>");
        if (s1 != -1) {
            int s2 = buff1.indexOf("<td class=\"pnam\">", s1);
            int s3 = buff1.indexOf("</td>", s2+10);
            code = buff1.substring(s2 + 17, s3);
        }

        return code;
    }

    //companyname
    public void cmpname(){
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");
        StringBuffer buff = new StringBuffer(aBuffer);
        strcname = new ArrayList<String>();
        arycmpname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strpname);
        strcname.add("Select Giver Name");


        int k1, k2;
        for(int i=0;i<buff.length();i++) {
            k1= buff.indexOf("<td class=\"nam\">",i);
            if (k1 != -1) {
                k2=buff.indexOf("</td>",k1+2);
                if(k2!=-1){
                    String s1=buff.substring(k1,k2);
                    s1 = s1.replace("<td class=\"nam\">","");
                    s1 = s1.replace("</td>","");
                    strcname.add(s1);
                    i=k2+5;
                } else {
                    i=buff.length();
                }
            }else {
                i=buff.length();
            }
        }
        arycmpname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,strcname);
        arycmpname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
    ///end of method
    public void getcname(String sarea){
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");
        StringBuffer buff = new StringBuffer(aBuffer);
        strcname = new ArrayList<String>();
        arycmpname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strcname);
        strcname.add("Select Giver Name");

        int k1, k2,k3,i;
        for(i=0;i<buff.length();i++) {
            k1=buff.indexOf("<td class=\"cod\">"+sarea,i);
            if (k1 != -1) {
                k2=buff.indexOf("<td class=\"nam\">",k1+2);
                if(k2!=-1){
                    k3=buff.indexOf("</td>",k2+2);
                    String s1=buff.substring(k2,k3);
                    s1 = s1.replace("<td class=\"nam\">","");
                    s1 = s1.replace("</b>", "");
                    strcname.add(s1);
                    i=k3+5;
                } else {
                    i=buff.length();
                }
            }else {
                i=buff.length();
            }
        }
        arycmpname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,strcname);
        arycmpname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }//end of method getcname(String)


    ///company code
    public String getccode(String icode) {
        String aBuffer = "";
        aBuffer = getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");
        String code = "";
        StringBuffer buff1 = new StringBuffer(aBuffer);
        int s1 = buff1.indexOf("<td class=\"nam\">" + icode + "</td>");
        if (s1 != -1) {
            int s2 = buff1.lastIndexOf("<td class=\"cod\">", s1);
            int s3 = buff1.indexOf("</td>", s2);
            code = buff1.substring(s2 + 16, s3);
        }
        return code;
    }////end of getccode(String)


    /**
     * post defers loadUrl to the UI thread, so the message below prints before the page starts
     * loading.
     */
    private void test2(final String s) {
        pnameWebView.post(new Runnable() {
            public void run() {
                pnameWebView.loadUrl("file:///" + s);
            }
        });
        System.out.println("javscript done..");

    }
    private void test3(final String s) {
        cnameWebView.post(new Runnable() {
            public void run() {
                cnameWebView.loadUrl("file:///" + s);
            }
        });
        System.out.println("javscript done..");

    }

    /**
     * Each call returns the next cash bill number and saves it. The file holds a single
     * "<td>N</td>" and is created holding 0, so the first call returns 1.
     */
    public String getcbillno() {
        int ans = 1;
        try {
            File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/bill.html");
            if(!myFile.exists()){
                FileWriter fWriter;
                fWriter=new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }

            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/bill.html"));

            int s1 =buff.indexOf("<td>",0);
            int s2=buff.indexOf("</td>",s1);
            // The 4 skips "<td>", leaving only the stored counter digits.
            String str=buff.substring(s1+4,s2);
            ans=Integer.valueOf(str);
            ans++;
            // Only the digits between the tags are replaced, so the file keeps its "<td>N</td>"
            // shape.
            buff.replace(s1+4,s2,ans+"");

            FileWriter fWriter;
            fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());

            fWriter.flush();
            fWriter.close();

        } catch (Exception e) {
            System.out.println("Error loading DLL: " + e);
        }

        return ans+"";
    }//end of method getcbillno()

    /**
     * Counter for company codes, kept in Company/ccode.html in the same "<td>N</td>" form; the
     * first code is 1.
     */
    public String Companycodegen() {
        int ans = 1;
        try {
            File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Company/ccode.html");
            if(!myFile.exists()){
                FileWriter fWriter;
                fWriter=new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }

            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Company/ccode.html"));

            int s1 =buff.indexOf("<td>",0);
            int s2=buff.indexOf("</td>",s1);
            String str=buff.substring(s1+4,s2);
            ans=Integer.valueOf(str);
            ans++;
            buff.replace(s1+4,s2,ans+"");

            FileWriter fWriter;
            fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
            fWriter.close();

        } catch (Exception e) {
            System.out.println("Error loading DLL: " + e);
        }

        return ans+"";
    }

    /**
     * Counter for party codes, kept in Party/pcode.html; it works like Companycodegen.
     */
    public String Partycodegen() {
        int ans = 1;
        try {
            File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Party/pcode.html");
            if(!myFile.exists()){
                FileWriter fWriter;
                fWriter=new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }

            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Party/pcode.html"));

            int s1 =buff.indexOf("<td>",0);
            int s2=buff.indexOf("</td>",s1);
            String str=buff.substring(s1+4,s2);
            ans=Integer.valueOf(str);
            ans++;
            buff.replace(s1+4,s2,ans+"");

            FileWriter fWriter;
            fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
            fWriter.close();

        } catch (Exception e) {
            System.out.println("Error loading DLL: " + e);
        }

        return ans+"";
    }
    //Date related methods
    public String getmonth() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(date);
    }//getmonth()
    public String getyear() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(date);
    }//getyear()
    public String gettime() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm aa");
        return sdf.format(date);
    }//gettime()
    public String getday() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
        return sdf.format(date);
    }//getday()
    public String getdate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(date);
    }//getdate()
    public String getBackupFolderName() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        return sdf.format(date);
    }//getBackupFolderName()
    /**
     * Parses dat as ddMMyyyy and returns the date 30 days later in the same format. For example,
     * day 15 of a 31-day month becomes day 14 of the next month. If parsing fails, a toast shows
     * and today's date is returned instead.
     */
    public String getvdate(String dat) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        try {
            Calendar cal = Calendar.getInstance(); //Get a Calender Instance
            cal.setTime(sdf.parse(dat)); //Set the Calender Date to Parsed date

            //add 30 days to the date/calendar
            cal.add(Calendar.DAY_OF_MONTH, 30);

            date = cal.getTime();
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return sdf.format(date);
    }//getvdate()

    /**
     * Adds an item row to today's print file for the party and recomputes the total in the header.
     * The first call for a file writes a whole page with that item as row 1.
     */
    public void emailfile(String sinamespinner, String sqty, String srate,String spnamespinner) {
        try {
            float amount = Float.valueOf(sqty) * Float.valueOf(srate);
            // One decimal place; for example, qty 2.5 at rate 3 gives "7.5".
            DecimalFormat dc = new DecimalFormat("##.#");
            String amounts=dc.format(amount);

            File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Print/"+spnamespinner+"("+getBackupFolderName()+").html");
            StringBuffer buff = new StringBuffer(getfile("" + myFile));
            // This orange header cell appears only in a page this method has already written, so
            // -1 means the file is new or empty.
            Integer s1 = buff.indexOf("<tr><th class=\"td\" colspan=\"3\" style=\"color:Orange\"><b>", 0);
            if (s1 == -1) {
                buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>function goBack() {window.history.back();}.table{border:0.1em solid #F19122}.td{border:0.1em solid #F19122}.tdt{border:0.1em solid #F19122}.tdr{border:0.1em solid #F19122}.tdi{border:0.1em solid #F19122}.tdq{border:0.1em solid #F19122}</style></head><body bgcolor=\"#097CC9\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th class=\"td\" colspan=\"3\" style=\"color:Orange\"><b>" + spnamespinner + "</b></th><th class=\"td\" colspan=\"3\" style=\"color:red\">Total:" + amounts + "</th></tr><tr><th class=\"td\">Sno</th><th class=\"td\">Name</th><th class=\"td\">Qty</th><th class=\"td\">Rate</th><th class=\"td\">Amt</th></tr><tr><td class=\"td\">1</td><td class=\"tdi\">" + sinamespinner + "</td><td class=\"tdq\">" + sqty + "</td><td class=\"tdr\">" +srate +"</td><td class=\"tdt\">" +amounts + "</td></tr></table></body></html>");
            } else {
                Integer s4, s5, s2,sni=0;int snoi;
                s4 = buff.indexOf("<td class=\"td\">", s1);
                if (s4 != -1) {
                    // With rows present, this finds the end of the column-heading row. Inserting
                    // at s2+10 (the length of "</th></tr>") puts the new row directly under the
                    // headings, above the older rows.
                    s2 = buff.indexOf("</th></tr><tr><td class=\"td\">", s1);
                    s5 = buff.indexOf("</td>", s4);
                    String narn;
                    narn = buff.substring(s4 + 15, s5);
                } else {
                    s2 = buff.indexOf("</th></tr>", s1 + 210);
                }
                // count the existing rows to number the new one
                for (int i = 0; i < buff.length(); i++) {
                    Integer ns1 = buff.indexOf("<td class=\"td\">", i);
                    if (ns1 != -1) {
                        sni++;
                        i = ns1 + 10;
                    } else {
                        i = buff.length();
                    }
                }
                snoi=sni+1;
                buff.insert(s2 + 10, "<tr><td class=\"td\">" +snoi + "</td><td class=\"tdi\">" + sinamespinner + "</td><td class=\"tdq\">" + sqty + "</td><td class=\"tdr\">" + srate + "</td><td class=\"tdt\">" + amounts + "</td></tr>");
                float d, l = 0;
                // Sums every amount cell, including the new one, to rebuild the total.
                for (int i = 0; i < buff.length(); i++) {
                    Integer c1 = 0, c2 = 0, c3 = 0;
                    s2 = buff.indexOf("<td class=\"tdt\">", i);
                    if (s2 != -1) {
                        s4 = buff.indexOf("</td></tr>", s2);
                        String Buffer=buff.substring(s2+16,s4);
                        d=Float.valueOf(Buffer);
                        l+=d;
                        s5=s4;
                        i=s5;
                    } else {
                        i=buff.length();
                    }
                }
                Integer s7;
                s4 = buff.indexOf("<th class=\"td\" colspan=\"3\" style=\"color:red\">Total:", s1);
                s5 = buff.indexOf("</th>", s4);
                s7 = s5;
                // 51 is the length of the whole opening '<th class="td" colspan="3"
                // style="color:red">Total:', so only the number after "Total:" is replaced. The
                // raw float is written here, without the DecimalFormat.
                buff.replace(s4 + 51, s7, "" + l + "");

                DecimalFormat print_amt2 = new DecimalFormat("##.##");
                String strL2 = print_amt2.format(l);
            }
            FileWriter fWriter;
            fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());

            fWriter.flush();
            fWriter.close();
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }//end of method emailfile(String, String, String, String)

    /**
     * Party-level cash bill counter in Mobicash/Party/bill.html, kept separate from getcbillno's
     * file; the first call returns 1.
     */
    public String gencashbill() {
        int ans = 1;
        try {
            File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/bill.html");
            if(!myFile.exists()){
                FileWriter fWriter;
                fWriter=new FileWriter(myFile);
                fWriter.write("<td>0</td>");
                fWriter.flush();
                fWriter.close();
            }

            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/bill.html"));

            int s1 =buff.indexOf("<td>",0);
            int s2=buff.indexOf("</td>",s1);
            String str=buff.substring(s1+4,s2);
            ans =Integer.valueOf(str);
            ans = ans + 1;
            // This replacement starts at s1, so the "<td>" tag is written back together with the
            // new number.
            buff.replace(s1, s2, "<td>"+ans);

            myFile.delete();
            myFile.createNewFile();
            FileWriter fWriter;
            fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
            fWriter.close();

        } catch (Exception e) {
            System.out.println("Error loading DLL: " + e);
        }

        return ans+"";
    }//end of method gencashbill()

}
