package bribeno.mobiretail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    // View fields for the app's screens (login, master data, cash and credit entry, reports,
    // transport and settings), along with some list adapters, lists and default string values.
    File myExternalFile;
    File myInternalFile;
    LinearLayout loginpage,startpage,ownpage,expirepage,passpage,rptformpage,outstandpage,exppage;
    LinearLayout mypage,masterpage,cprptpage,partypage,cmppage,cmdipage,cashpage,creditpage,partyitemmasterpge;
    LinearLayout rptpage ,mdipage,transportpage,transmenupge,setingpage;
    LinearLayout cashentry,cashstdreport;
    Button lgnbtn ,forgot,backup ;
    Button texit,partyitemmanstermenu;
    Button  mas1,mas2 ,mas3,mas4, mas5,mas6,main2,main3,main4,main5,main6,main7,main8,main9,main10,main11,main12,outstand;
    Button pbtn1,pbtn2;
    Button pnmedit,pnmsave,pnmdelete,pnmvew,pnmexit;
    Button cnmedit,cnmsave,cnmdelete,cnmvew,cnmexit;
    Button cmain7,cmain8,cmain9,cmain10,cmain11;
    EditText pass ;
    String cmn="l";
    /**
     * These values are the starting state before any screen has run. edc starts as "Save" and
     * taxamt starts as the text "0", so code that parses taxamt before anything sets it still gets
     * zero.
     */
    String cmn1 ="l",edc="Save",taxamt="0";
    EditText uid,pnametxt,cnametxt,ptxt1,ptxt2 ,paddtxt,cphonetxt,paddtin,pcodetxt,cnamecode,crpcode,cryear,caddtxt,phonetxt;
    WebView pnameWebView,cnameWebView,reportweb,expiryweb;
    List<String> strcname;
    List<String> strpname;
    Button lgnexitbtn;
    CheckBox Cashprrptyear,Cashprrptmonth,check;
    String Receipt = "";
    /**
     * Fallback page shown in the WebViews when there is nothing to list. The nested marquees
     * scroll the message up and down in a 60-pixel band, and the colours are fixed here rather
     * than taken from app resources.
     */
    String customHtml = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /></head><body bgcolor=\"#1381CB\"><h3 style=\"color:#F0F0F0\">Welcome to <b>Bluepine Retail</b></h3><br/><br/><h2 style=\"color:red;\"><marquee direction=\"Up\" height=\"60\" behaviour=\"alternate\"><marquee direction=\"Down\" height=\"60\" behaviour=\"alternate\">Records Not Available...</marquee></marquee></h2></body></html>";
    /**
     * File name and folder name for the data file kept in myExternalFile and myInternalFile. Both
     * files use the same names, so changing either string changes where both are read and written.
     */
    String filename="demo.txt";
    String filepath="datafile",box="";
    Button creditdelbtn,cashdelbtn,creditfindbtn,cashfindbtn,mtrans,ttrans,cashentrybtn,cashrexitbtn,casheditbtn,cashstdbutton,creditentrybtn,cashsavebtn,cashremailbtn, cashchequebutton, creditsavebtn,creditexitbtn, cashexitbtn, cashmexitbtn,call;
    EditText creditamount,creditsno,creditpartycode,cashsno,cashamount,cashpartycode,cashdate,cashchequeno,cashbankname,cashremarks;
    Spinner creditpspinner,cashpspinner,cashtypespinner;
    WebView creditWebview1,cashWebview1,cashrWebview1 ;
    Button tsales,tpurchase,expiryack,expiryexit;
    Button tsrtn,tprtn,smain1,smain2,smain3;
    Button cashrprintbtn,cashrviewbtn;
    Spinner cashrtspinner;
    Spinner cashreportnamespinner;
    /**
     * Adapters for item name, item group, company name and party name lists.
     */
    ArrayAdapter<String> aryiname,aryigroup,arycmpname,arypartyname;
    List<String> striname,strigroup;

    /*
     * Main screen of the app. onCreate finds the views, reads the stored login data
     * and wires up the click and text listeners for login, masters, party and company
     * records, cash and credit entry, cash reports and password change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        creditpage=findViewById(R.id.Credit);
        cmppage=findViewById(R.id.addcmp);
        cashentry=findViewById(R.id.cash);
        partypage=findViewById(R.id.addparty);
        mdipage=findViewById(R.id.Mainmenu);
        expirepage=findViewById(R.id.expire);
        setingpage=findViewById(R.id.setting);
        passpage=findViewById(R.id.password);
        startpage=findViewById(R.id.startup);
        masterpage=findViewById(R.id.master);
        loginpage=findViewById(R.id.login);
        cmdipage=findViewById(R.id.cmain);
        cprptpage=findViewById(R.id.cashrpt);
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        File directory = contextWrapper.getDir(filepath, Context.MODE_PRIVATE);
        myInternalFile = new File(directory,filename);
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK");
            if (!dir.exists()) {
                dir.mkdir();
                getsave(getBackupFolderName(), "1", getBackupFolderName(), "demo", "");
            } else {
                File dir1 = new File(Environment.getExternalStorageDirectory() + "/Android/data/cashbookd.html");
                if (!dir1.exists()) {
                    getsave(getBackupFolderName(), "1", getBackupFolderName(), "demo", "");
                }
            }
            File dirc = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash");
            if (!dirc.exists()) {
                dirc.mkdir();
            }
            File dir2cc = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company");
            if (!dir2cc.exists()) {
                dir2cc.mkdir();
            }
            File dirc4 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party");
            if (!dirc4.exists()) {
                dirc4.mkdir();
            }
            File dirc01 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/Cashstd");
            if (!dirc01.exists()) {
                dirc01.mkdir();
            }
            File dirc11 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company/Cashstd");
            if (!dirc11.exists()) {
                dirc11.mkdir();
            }
            File dir02 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Party/Cashbill");
            if (!dir02.exists()) {
                dir02.mkdir();
            }
            File dircs0 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Sales/Cash");
            if (!dircs0.exists()) {
                dircs0.mkdir();
            }
            File dirp1 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Party");
            if (!dirp1.exists()) {
                dirp1.mkdir();
            }
            File dirp2 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Company");
            if (!dirp2.exists()) {
                dirp2.mkdir();
            } }catch (Exception e1){
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            Toast.makeText(MainActivity.this,"Enable All Permission",Toast.LENGTH_SHORT).show();
        }
        cashreportnamespinner=findViewById(R.id.cashreportnamespinner);
        cashpspinner=findViewById(R.id.cashpname);
        creditpspinner=findViewById(R.id.creditpnamespinner);
        Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
        anim1.setDuration(400);
        anim1.setStartOffset(100);
        anim1.setRepeatMode(Animation.REVERSE);
        anim1.setRepeatCount(Animation.INFINITE);
        loginpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(this);
        lgnbtn=findViewById(R.id.lbtn1);lgnexitbtn=findViewById(R.id.lbtn2);
        call=findViewById(R.id.call);forgot=findViewById(R.id.forgot);
        uid=findViewById(R.id.uname);uid.setEnabled(false);
        pass=findViewById(R.id.upass);check=findViewById(R.id.checkBox1);
        StringBuffer sri = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/Android/data/cashbookd.html"));
        String old=sri.substring(sri.indexOf("<tp>",0)+4,sri.indexOf("</tp>",sri.indexOf("<tp>",0)));old=AESHelper.decrypt(old,"82452");
        StringBuffer sr = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/Android/data/cashbookd.html"));
        String rmt=sr.substring(sr.indexOf("<rm>",0)+4,sr.indexOf("</rm>",sr.indexOf("<rm>",0)));
        String st=AESHelper.decrypt(rmt,"82452");
        if(st.indexOf("T",0)!=-1){uid.setText("demo");pass.setText(old);check.setChecked(true);}
        else{if(old.indexOf("demo",0)!=-1) { }else{pass.setText("");}}
        if(old.indexOf("demo",0)!=-1) {}
        else{Toast.makeText(MainActivity.this,"Password:demo",Toast.LENGTH_SHORT).show();}
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                box="change";
            }
        });
        lgnexitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String myemail="support@northwind.example";
                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "CashBook Technical Support");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                }catch (Exception e){
                    Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    StringBuffer sri = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/Android/data/cashbookd.html"));
                    String old=sri.substring(sri.indexOf("<tp>",0)+4,sri.indexOf("</tp>",sri.indexOf("<tp>",0)));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String myemail="support@northwind.example";
                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Forgot Password Request:"+old);
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                }catch (Exception e){Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        lgnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {MainActivity.hideSoftkeyboard(MainActivity.this);
                    StringBuffer sri = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/Android/data/cashbookd.html"));
                    String old=sri.substring(sri.indexOf("<tp>",0)+4,sri.indexOf("</tp>",sri.indexOf("<tp>",0)));
                    old=AESHelper.decrypt(old,"82452");
                    old="<tp>"+old+"</tp>";
                    if(old.indexOf("<tp>"+pass.getText().toString()+"</tp>",0)==-1||uid.getText().toString().indexOf("demo",0)==-1){
                        Toast.makeText(v.getContext(),"Login Failed",Toast.LENGTH_SHORT).show();}
                    else  {
                        File file = new File(myInternalFile + "");
                        String day=sri.substring(sri.indexOf("<td>",0)+4,sri.indexOf("</td>",sri.indexOf("<td>",0)));
                        day=AESHelper.decrypt(day,"82452");
                        String f1=sri.substring(sri.indexOf("<tm>",0)+4,sri.indexOf("</tm>",sri.indexOf("<tm>",0)));
                        f1=AESHelper.decrypt(f1,"82452");
                        String c=sri.substring(sri.indexOf("<th>",0)+4,sri.indexOf("</th>",sri.indexOf("<th>",0)));
                        c=AESHelper.decrypt(c,"82452");
                        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
                        Date d1 = sdf.parse(getvdate(f1));
                        Date d2 = sdf.parse(getBackupFolderName());
                        int differenceDates = (int) ((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000));
                        int c1=Integer.valueOf(c);
                        if((30>=c1)&&(differenceDates>0)&&(!file.exists())){
                            if(day.indexOf(getBackupFolderName())==-1){c1=c1+1;
                                getsave(getBackupFolderName(),""+c1,"","","");
                            }
                            loginpage.setVisibility(View.GONE);
                            if(box.indexOf("change",0)!=-1){
                                if(check.isChecked())getsave(getBackupFolderName(),"","","","T");
                                else getsave(getBackupFolderName(),"","","","F");}
                            if(differenceDates<=10){
                                Toast.makeText(v.getContext() , "CashBook will Expire "+differenceDates+" Days Only" , Toast.LENGTH_SHORT).show();
                                loginpage.setVisibility(View.GONE);mdipage.setVisibility(View.VISIBLE);
                                cmn="";
                                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                                anim.setDuration(500);
                                anim.setStartOffset(100);
                                anim.setRepeatMode(Animation.REVERSE);
                                anim.setRepeatCount(Animation.INFINITE);
                                main12.startAnimation(anim);
                            }else {mdipage.setVisibility(View.VISIBLE);cmn="";}}
                        else{FileOutputStream fos = new FileOutputStream(myInternalFile);
                            fos.write(filename.getBytes());
                            fos.close();  Toast.makeText(v.getContext() , "CASH BOOK Apps Has Been Expired" , Toast.LENGTH_SHORT).show();
                            loginpage.setVisibility(View.GONE);mdipage.setVisibility(View.VISIBLE);cmn="";main2.setClickable(false);
                            main10.setClickable(false);main4.setClickable(false);
                            main12.setText("UPGRADE");
                            Animation anim = new AlphaAnimation(0.0f, 1.0f);
                            anim.setDuration(500);
                            anim.setStartOffset(100);
                            anim.setRepeatMode(Animation.REVERSE);
                            anim.setRepeatCount(Animation.INFINITE);
                            main12.startAnimation(anim);}
                    }}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                    System.exit(0);}
            }
        });
        expiryack=findViewById(R.id.act1);expiryexit=findViewById(R.id.act2);
        expiryweb=findViewById(R.id.WebRenewal);
        String customHtml1 = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /></head><body bgcolor=\"#1381CB\"><h4 style=\"color:#0F1214\">Welcome to <b>Northwind Apps</b><br/><br/>App Price:<span style=\"color:red;\"><b>Rs.200</b></span><br/><br/><b>Bank Account Details</b><br/><br/>Account Name:<input type=\"text\" name=\"anm\" value=\"NORTHWIND APPS\"><br/>Account No:<input type=\"text\" name=\"ano\" value=\"0000000000000000\"><br/>IFSC Code:<input type=\"text\" name=\"ifsc\" value=\"XXXX0000000\"><br/>Bank Name:<input type=\"text\" name=\"bna\" value=\"Karur Vysya Bank\"><br/></h4><p>After Completed Transaction Please Send Acknowledgement Mail.<span style=\"color:yellow;\">(Just Click ACK MAIL Button Below)</span></p></body></html>";
        expiryweb.loadData(customHtml1, "text/html", "UTF-8");
        expiryack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String myemail="billing@northwind.example";
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{myemail});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Conformation ID:"+tm.getDeviceId());
                    intent.putExtra(Intent.EXTRA_TEXT,  "Your Name:");
                    intent.putExtra(Intent.EXTRA_TEXT,  "Transfer Information ID:");
                    intent.putExtra(Intent.EXTRA_TEXT,"Amount Rs 200 I have Paid Northwind Apps Account.");
                    startActivity(Intent.createChooser(intent, "Send email..."));
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                } catch (Exception e) {
                    Toast.makeText(v.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        expiryexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {MainActivity.this.mdipage.setVisibility(View.VISIBLE);
                    MainActivity.this.expirepage.setVisibility(View.GONE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        main2=findViewById(R.id.mdibutton2);
        main4=findViewById(R.id.mdibutton4);
        main8=findViewById(R.id.mdibutton8);
        main10=findViewById(R.id.mdibutton10);
        main11=findViewById(R.id.mdibutton11);
        main12=findViewById(R.id.mdibutton12);backup=findViewById(R.id.backup);
        main10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.loginpage.setVisibility(View.GONE);MainActivity.this.mdipage.setVisibility(View.GONE);
                    MainActivity.this.masterpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(MainActivity.this);
                    cmn1="";}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        main2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {MainActivity.this.partname();cashpspinner.setAdapter(arypartyname);creditpspinner.setAdapter(arypartyname);
                    cashreportnamespinner.setAdapter(arypartyname);
                    MainActivity.this.loginpage.setVisibility(View.GONE);
                    MainActivity.this.mdipage.setVisibility(View.GONE);MainActivity.this.cmdipage.setVisibility(View.VISIBLE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);cmn1="Party Cash Entry";}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
                    Uri uri=Uri.parse(Environment.getExternalStorageDirectory()+"/CASHBOOK/");
                    intent.setDataAndType(uri,"*/*");
                    startActivity(Intent.createChooser(intent,"Open folder"));
                    Toast.makeText(v.getContext(),"Check Folder //CASHBOOK in Your Memory",Toast.LENGTH_SHORT).show();}catch (Exception e) {
                    Toast.makeText(v.getContext(),"File Manager Not Install",Toast.LENGTH_SHORT).show();}
            }
        });
        main4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.cmpname();cashpspinner.setAdapter(arycmpname);creditpspinner.setAdapter(arycmpname);
                    cashreportnamespinner.setAdapter(arycmpname);
                    MainActivity.this.loginpage.setVisibility(View.GONE);
                    MainActivity.this.mdipage.setVisibility(View.GONE);MainActivity.this.cmdipage.setVisibility(View.VISIBLE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);cmn1="Company Cash Entry";}
                catch(Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        main12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.expirepage.setVisibility(View.VISIBLE);cmn1="";
                    MainActivity.hideSoftkeyboard(MainActivity.this);}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        button6blink();
        main11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.passpage.setVisibility(View.VISIBLE);
                    MainActivity.this.mdipage.setVisibility(View.GONE);cmn1="";
                    MainActivity.hideSoftkeyboard(MainActivity.this);}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        main8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{ File dir = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Print/");
                    if (dir.isDirectory())
                    {
                        String[] children = dir.list();
                        for (int i = 0; i < children.length; i++)
                        {
                            new File(dir, children[i]).delete();
                        }
                    }
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                    System.exit(0);}catch(Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        pnmsave=findViewById(R.id.partysvbtn);pnmvew=findViewById(R.id.partyvwbtn);pnmexit=findViewById(R.id.partyexbtn);
        pnmdelete=findViewById(R.id.partydelbtn);pnmedit=findViewById(R.id.pdedit);
        pcodetxt=findViewById(R.id.addpcode);pnametxt=findViewById(R.id.addpname);
        phonetxt=findViewById(R.id.addphone);paddtxt=findViewById(R.id.addaddress);
        paddtin=findViewById(R.id.addtin);pnameWebView=findViewById(R.id.pnamewebview);
        pnmsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sri="";String trystr="";
                final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html");
                StringBuffer buff=new StringBuffer("");
                try{
                    if(edc.indexOf("Save",0)!=-1){
                        if(pnametxt.length()!=0){
                            int r = 1;
                            if (myFile.exists()) {
                                FileInputStream fIn = new FileInputStream(myFile);
                                BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));String aDataRow = "";String aBuffer = "";
                                while ((aDataRow = myReader.readLine()) != null) {aBuffer += aDataRow + "\n";}
                                myReader.close();sri = aBuffer;trystr = aBuffer;
                                buff=new StringBuffer(aBuffer);}
                            else {buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>.table{border:0.1em solid #F19122}.td{border:0.1em solid #F19122}.pcod{border:0.1em solid #F19122}.pnam{border:0.1em solid #F19122}.padd{border:0.1em solid #F19122}.ppho{border:0.1em solid #F19122}.ptax{border:0.1em solid #F19122}.sno{border:0.1em solid #F19122}</style><body bgcolor=\"#097CC9\"><table style=\"font-size:12px; font-color:#323232\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th class=\"td\" colspan=\"6\">PartyName Report</th></tr><tr><th class=\"td\">Sno</th><th class=\"td\">Code</th><th class=\"td\">Name</th><th class=\"td\">Address</th><th class=\"td\">Phone</th><th class=\"td\">Tax No</th></tr>");}
                            int k=buff.indexOf("<td class=\"pcod\">"+pcodetxt.getText().toString()+"</td>",0);
                            if(k==-1){k=buff.indexOf("<td class=\"pnam\">"+pnametxt.getText().toString()+"</td>",0);
                                if(k==-1){sri.replace("</table></body></html>","");
                                    int j=buff.lastIndexOf("<td class=\"pnam\">"+pnametxt.getText().toString().substring(0,1).toUpperCase(),buff.length());
                                    if(j==-1){buff.insert(buff.length(),"<tr><td class=\"sno\">" + r + "</td><td class=\"pcod\">" + pcodetxt.getText().toString().toUpperCase() + "</td><td class=\"pnam\">" + pnametxt.getText().toString().toUpperCase() + "</td><td class=\"padd\">" + paddtxt.getText().toString() + "</td><td class=\"ppho\" id=\"" + phonetxt.getText().toString() + "\"><a href=\"tel:" + phonetxt.getText().toString() + "\">" + phonetxt.getText().toString() + "</a></td><td class=\"ptax\">" + paddtin.getText().toString() + "</td></tr>");}
                                    else {buff.insert(buff.indexOf("</tr>",j+20)+5,"<tr><td class=\"sno\">" + r + "</td><td class=\"pcod\">" + pcodetxt.getText().toString().toUpperCase() + "</td><td class=\"pnam\">" + pnametxt.getText().toString().toUpperCase() + "</td><td class=\"padd\">" + paddtxt.getText().toString() + "</td><td class=\"ppho\" id=\"" + phonetxt.getText().toString() + "\"><a href=\"tel:" + phonetxt.getText().toString() + "\">" + phonetxt.getText().toString() + "</a></td><td class=\"ptax\">" + paddtin.getText().toString() + "</td></tr>");}
                                    int sni = 1;
                                    for (int i = 0; i < buff.length(); i++) {
                                        int s1 = buff.indexOf("<td class=\"sno\">", i);
                                        if (s1 != -1) {int s2 = buff.indexOf("</td>", s1);
                                            if (sni != 0) {buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");
                                                sni++;i = s2;
                                            } else {i = buff.length();}
                                        } else {i = buff.length();}}
                                    myFile.delete();  myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                                    fWriter.write(buff.toString());fWriter.flush();fWriter.close();
                                    File dir3b = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party");
                                    if (!dir3b.exists()) {
                                        dir3b.mkdir();
                                    }
                                    File dir3c = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcodetxt.getText().toString());
                                    if (!dir3c.exists()) {
                                        dir3c.mkdir();
                                    }
                                    File dir3d = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcodetxt.getText().toString() + "/Cashstd");
                                    if (!dir3d.exists()) {
                                        dir3d.mkdir();
                                    }
                                    File dir8 = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Party/" + pcodetxt.getText().toString() + "/Cheque");
                                    if (!dir8.exists()) {
                                        dir8.mkdir();
                                    }
                                    pnameWebView.loadUrl("file:///" + Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
                                    pnametxt.setText("");phonetxt.setText("");paddtxt.setText("");
                                    paddtin.setText("");pcodetxt.setText("P"+Partycodegen());
                                    MainActivity.hideSoftkeyboard(MainActivity.this);}
                                else {Toast.makeText(v.getContext(), "Borrower Already Exits", Toast.LENGTH_SHORT).show();
                                }}
                            else {Toast.makeText(v.getContext(), "Borrower Already Exits", Toast.LENGTH_SHORT).show();
                            }}else {Toast.makeText(v.getContext(), "Borrower Not a blank", Toast.LENGTH_SHORT).show();
                        }}
                    else {StringBuffer buff1=new StringBuffer(getfile(""+myFile+""));trystr=buff1.toString();
                        int j=buff1.indexOf("<td class=\"pcod\">"+pcodetxt.getText().toString()+"</td>",0);
                        int j1=buff1.indexOf("</tr>",j);buff1.replace(j,j1,"<td class=\"pcod\">"+pcodetxt.getText().toString().toUpperCase()+"</td><td class=\"pnam\">"+pnametxt.getText().toString().toUpperCase()+"</td><td class=\"padd\">"+paddtxt.getText().toString()+"</td><td class=\"ppho\" id=\""+phonetxt.getText().toString()+"\"><a href=\"tel:"+phonetxt.getText().toString()+"\">"+phonetxt.getText().toString()+"</a></td><td class=\"ptax\">"+paddtin.getText().toString()+"</td>");
                        myFile.delete();myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(buff1.toString());fWriter.flush();fWriter.close();
                        pnameWebView.loadUrl("file:///" + Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
                        pnametxt.setText("");phonetxt.setText("");paddtxt.setText("");paddtin.setText("");pcodetxt.setText("");
                        edc="Save";pcodetxt.setEnabled(true);MainActivity.hideSoftkeyboard(MainActivity.this);
                        Toast.makeText(v.getContext(), "Updated..",Toast.LENGTH_SHORT).show();}
                }catch (Exception e){try{FileWriter fWriter = new FileWriter(myFile);
                    fWriter.write(trystr);fWriter.flush();fWriter.close();Toast.makeText(v.getContext(), "Borrower Error", Toast.LENGTH_SHORT).show();
                }catch (Exception e1){}}
            }
        });
        pnmvew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{pnameWebView.loadUrl("file:///" + Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
                    pnametxt.setText("");phonetxt.setText("");paddtxt.setText("");paddtin.setText("");pcodetxt.setText("");
                    pcodetxt.setEnabled(true);edc="Save";MainActivity.hideSoftkeyboard(MainActivity.this);}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        pnmedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(pcodetxt.length()!=0){
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html");StringBuffer buff=new StringBuffer(getfile(""+myFile+""));
                    int s1=buff.indexOf("<td class=\"pcod\">"+pcodetxt.getText().toString()+"</td>",0);
                    pnametxt.setText(buff.substring(buff.indexOf("<td class=\"pnam\">",s1)+17,buff.indexOf("</td><td class=\"padd\">",s1)));
                    phonetxt.setText(buff.substring(buff.indexOf("<td class=\"ppho\" id=\"",s1)+21,buff.indexOf("\"><a ",s1)));
                    paddtxt.setText(buff.substring(buff.indexOf("<td class=\"padd\">",s1)+17,buff.indexOf("</td><td class=\"ppho\"",s1)));
                    paddtin.setText(buff.substring(buff.indexOf("<td class=\"ptax\">",s1)+17,buff.indexOf("</td></tr>",s1)));
                    pcodetxt.setEnabled(false);edc="Edit";
                }else {Toast.makeText(v.getContext(), "Type PartyCode Value", Toast.LENGTH_SHORT).show();
                }MainActivity.hideSoftkeyboard(MainActivity.this);}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        pnmdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(pcodetxt.length()!=0) {
                    final File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/partyname.html");
                    StringBuffer buff = new StringBuffer(getfile("" + myFile+""));
                    final String trystr = buff.toString();
                    try { String s = pcodetxt.getText().toString();
                        int j = buff.indexOf("<td class=\"pcod\">" + s + "</td>", 0);
                        int j1 = buff.indexOf("</tr>", j);int j2 = buff.lastIndexOf("<tr>", j);
                        buff.replace(j2, j1 + 5, "");int sni = 1;
                        for (int i = 0; i < buff.length(); i++) {
                            int s1 = buff.indexOf("<td class=\"sno\">", i);
                            if (s1 != -1) {int s2 = buff.indexOf("</td>", s1);
                                if (sni != 0) {buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");sni++;i = s2;}else {i = buff.length();}}else {i = buff.length();}}
                        File dir3a = new File("" + Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/" + s + "");
                        deleteDirectory(dir3a);
                        File dir4 = new File("" + Environment.getExternalStorageDirectory() + "/CASHBOOK/Party/" + s + "");
                        deleteDirectory(dir4);
                        myFile.delete();myFile.createNewFile();FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(buff.toString());fWriter.flush();fWriter.close();
                        showPartyList(myFile.toString());
                    } catch (Exception e) {try {myFile.delete();
                        myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(trystr);fWriter.flush();fWriter.close();Toast.makeText(MainActivity.this, "Party Delete Error", Toast.LENGTH_SHORT).show();} catch (Exception e1) {}
                    }}pnametxt.setText("");phonetxt.setText("");paddtxt.setText("");paddtin.setText("");pcodetxt.setText("");edc="Save";
                    pcodetxt.setEnabled(true);MainActivity.hideSoftkeyboard(MainActivity.this);}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        pnmexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.partname();MainActivity.this.partypage.setVisibility(View.GONE);
                    MainActivity.this.masterpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(MainActivity.this);
                    pnametxt.setText("");phonetxt.setText("");paddtxt.setText("");paddtin.setText("");pcodetxt.setText("");edc="Save";        cmn1="";pcodetxt.setEnabled(true);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cnmsave=findViewById(R.id.cmpsvbtn);cnmvew=findViewById(R.id.cmpvwbtn);cnmdelete=findViewById(R.id.cmpdelbtn);
        cnmexit=findViewById(R.id.cmpexbtn);cnmedit=findViewById(R.id.pcfind);cnametxt=findViewById(R.id.addcname);
        cphonetxt=findViewById(R.id.addcphone);caddtxt=findViewById(R.id.addcaddress);cnamecode=findViewById(R.id.pccode);
        cnameWebView=findViewById(R.id.cnamewebview);
        cnmsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sri="";String trystr="";final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html");
                StringBuffer buff=new StringBuffer("");
                try{if(cnametxt.length()!=0) {int r = 1;
                    if (myFile.exists()) {FileInputStream fIn = new FileInputStream(myFile);
                        BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
                        String aDataRow = "";String aBuffer = "";
                        while ((aDataRow = myReader.readLine()) != null) {aBuffer += aDataRow + "\n";}
                        myReader.close();sri = aBuffer;trystr = aBuffer;buff=new StringBuffer(aBuffer);}
                    else {buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>.table{border:0.1em solid #F19122}.tdo{border:0.1em solid #F19122}.td{border:0.1em solid #F19122}.sno{border:0.1em solid #F19122}.nam{border:0.1em solid #F19122}.add{border:0.1em solid #F19122}.pho{border:0.1em solid #F19122}.cod{border:0.1em solid #F19122}</style><body bgcolor=\"#097CC9\"><table style=\"font-size:12px; font-color:#323232\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th class=\"td\" colspan=\"6\">Purchase Party Name Report</th></tr><tr><th class=\"td\">Sno</th><th class=\"td\">Code</th><th class=\"td\">Name</th><th class=\"td\">Phone</th><th class=\"td\">Address</th></tr>");}
                    int k=buff.indexOf("<td class=\"cod\">"+cnamecode.getText().toString()+"</td>",0);
                    if(k==-1){sri.replace("</table></body></html>","");
                        buff.insert(buff.length(),"<tr><td class=\"sno\">" + r + "</td><td class=\"cod\">" + cnamecode.getText().toString().toUpperCase() + "</td><td class=\"nam\">" + cnametxt.getText().toString().toUpperCase() + "</td><td class=\"pho\">" + cphonetxt.getText().toString() + "</td><td class=\"add\">" + caddtxt.getText().toString() + "</td></tr>");
                        int sni = 1;
                        for (int i = 0; i < buff.length(); i++) {
                            int s1 = buff.indexOf("<td class=\"sno\">", i);
                            if (s1 != -1) {int s2 = buff.indexOf("</td>", s1);
                                if (sni != 0) {buff.replace(s1, s2 + 5, "<td class=\"sno\">" + sni + "</td>");sni++;i = s2;
                                } else {i = buff.length();}} else {i = buff.length();}}
                        myFile.delete();  myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(buff.toString());fWriter.flush();fWriter.close();
                        File dir3a = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company");
                        if (!dir3a.exists()) {
                            dir3a.mkdir();}
                        File dir3b = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company/" + cnamecode.getText().toString());
                        if (!dir3b.exists()) {dir3b.mkdir();}
                        File dir3c = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company/" + cnamecode.getText().toString()+"/Cashstd");
                        if (!dir3c.exists()) {dir3c.mkdir();}
                        cnameWebView.loadUrl("file:///" + Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");
                        cnametxt.setText("");cphonetxt.setText("");cnamecode.setText("C"+Companycodegen());caddtxt.setText("");
                        MainActivity.hideSoftkeyboard(MainActivity.this);
                    }else {Toast.makeText(v.getContext(), "Giver Already Exits", Toast.LENGTH_SHORT).show();} }else
                {Toast.makeText(v.getContext(), "Giver Not a blank", Toast.LENGTH_SHORT).show();}}
                catch (Exception e){try{myFile.delete();
                    myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                    fWriter.write(trystr);fWriter.flush();fWriter.close();Toast.makeText(v.getContext(),"Giver Master Error", Toast.LENGTH_SHORT).show();
                }catch (Exception e1){}}
            }
        });
        cnmvew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{cnameWebView.loadUrl("file:///" + Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");
                    MainActivity.hideSoftkeyboard(MainActivity.this);}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cnmedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cnamecode.length()!=0){
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html");StringBuffer buff=new StringBuffer(getfile(""+myFile+""));
                    int s1=buff.indexOf("<td class=\"cod\">"+cnamecode.getText().toString()+"</td>",0);
                    cnametxt.setText(buff.substring(buff.indexOf("<td class=\"nam\">",s1)+16,buff.indexOf("</td><td class=\"pho\">",s1)));
                    cphonetxt.setText(buff.substring(buff.indexOf("<td class=\"pho\">",s1)+16,buff.indexOf("</td><td class=\"add\">",s1)));
                    caddtxt.setText(buff.substring(buff.indexOf("<td class=\"add\">",s1)+16,buff.indexOf("</td></tr>",s1)));
                    cnamecode.setEnabled(false);}
                else {Toast.makeText(v.getContext(), "Type PartyCode Value", Toast.LENGTH_SHORT).show();
                }MainActivity.hideSoftkeyboard(MainActivity.this);}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cnmdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final File myFile = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/cmpname.html");String trystr="";
                try{if(cnamecode.length()!=0){
                    StringBuffer buff=new StringBuffer(getfile(""+myFile+""));trystr=buff.toString();
                    try{
                        String s=cnamecode.getText().toString();
                        int j=buff.indexOf("<td class=\"cod\">"+s+"</td>",0);
                        int j1=buff.indexOf("</tr>",j);int j2=buff.lastIndexOf("<tr>",j);
                        buff.replace(j2,j1+5,"");int sni=1;
                        for(int i=0;i<buff.length();i++){
                            int s1=buff.indexOf("<td class=\"sno\">",i);
                            if(s1!=-1){int s2=buff.indexOf("</td>",s1);
                                if(sni!=0){buff.replace(s1,s2+5,"<td class=\"sno\">"+sni+"</td>");sni++;i=s2;}else{i=buff.length();}}else{i=buff.length();}}
                        myFile.delete();myFile.createNewFile();FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(buff.toString());fWriter.flush();fWriter.close();
                        File dir3a = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Mobicash/Company/" + cnamecode.getText().toString());
                        deleteDirectory(dir3a);
                        File dir3b = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Company/" + cnamecode.getText().toString());
                        deleteDirectory(dir3b);
                        showCompanyList(myFile.toString());
                    }catch (Exception e){try{myFile.delete();
                        myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(trystr);fWriter.flush();fWriter.close();Toast.makeText(MainActivity.this,e.getMessage(), Toast.LENGTH_SHORT).show();
                    }catch (Exception e1){}}}
                    cnametxt.setText("");cphonetxt.setText("");caddtxt.setText("");cnamecode.setText("");cnamecode.setEnabled(true);MainActivity.hideSoftkeyboard(MainActivity.this);
                }catch (Exception e){try{myFile.delete();
                    myFile.createNewFile(); FileWriter fWriter = new FileWriter(myFile);
                    fWriter.write(trystr);fWriter.flush();fWriter.close();Toast.makeText(v.getContext(), "Company Master Error", Toast.LENGTH_SHORT).show();
                }catch (Exception e1){}}
            }
        });
        cnmexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.cmpname();
                    MainActivity.this.masterpage.setVisibility(View.VISIBLE);
                    MainActivity.this.cmppage.setVisibility(View.GONE);cnametxt.setText("");cphonetxt.setText("");caddtxt.setText("");
                    cnamecode.setText("");cnamecode.setEnabled(true);MainActivity.hideSoftkeyboard(MainActivity.this);cmn1="";
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        mas2=findViewById(R.id.master2);mas3=findViewById(R.id.master3);mas4=findViewById(R.id.master4);
        mas2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.masterpage.setVisibility(View.GONE);
                    MainActivity.this.partypage.setVisibility(View.VISIBLE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);cmn1="partymaster";partname();
                    pcodetxt.setText("P"+Partycodegen());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html");
                    if(!myFile.exists()){pnameWebView.loadData(customHtml, "text/html", "UTF-8");
                    }else{pnameWebView.loadUrl("file:///"+myFile);}
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        mas3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.masterpage.setVisibility(View.GONE);
                    MainActivity.this.cmppage.setVisibility(View.VISIBLE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);cmn1="companymaster";cmpname();cnamecode.setText("C"+Companycodegen());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html");
                    if(!myFile.exists()){cnameWebView.loadData(customHtml, "text/html", "UTF-8");
                    }else{cnameWebView.loadUrl("file:///"+myFile);}
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        mas4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.this.masterpage.setVisibility(View.GONE);MainActivity.this.mdipage.setVisibility(View.VISIBLE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                    partname();cmpname();
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashentrybtn=findViewById(R.id.cashbutton);
        creditentrybtn=findViewById(R.id.creditbutton);
        cashstdbutton=findViewById(R.id.cashstdbutton);
        cashchequebutton=findViewById(R.id.chequebutton);
        outstand=findViewById(R.id.outstand);
        cashmexitbtn=findViewById(R.id.cashrexitbutton);
        cashentrybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {hideSoftkeyboard(MainActivity.this);cmdipage.setVisibility(View.GONE);
                    cashentry.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(MainActivity.this);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        creditentrybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{hideSoftkeyboard(MainActivity.this);cmdipage.setVisibility(View.GONE);
                    creditpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(MainActivity.this);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashstdbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {cmdipage.setVisibility(View.GONE);cashentry.setVisibility(View.GONE);
                    cprptpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(MainActivity.this);cmn="Sale Statement";
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashchequebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {cmdipage.setVisibility(View.GONE);cashentry.setVisibility(View.GONE);
                    cprptpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(MainActivity.this);cmn="Cheque Statement";
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        outstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {if(cmn1.indexOf("Party Cash Entry",0)!=-1){File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/Cash.html");
                    Uri uri_path = Uri.fromFile(file1);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                }else{File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/Cash.html");
                    Uri uri_path = Uri.fromFile(file1);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);}
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashmexitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {MainActivity.this.mdipage.setVisibility(View.VISIBLE);MainActivity.this.cmdipage.setVisibility(View.GONE);cmn1="";
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        creditsavebtn=findViewById(R.id.creditsave);creditdelbtn=findViewById(R.id.creditdel);
        creditexitbtn=findViewById(R.id.creditexit);creditfindbtn=findViewById(R.id.cashfind);
        creditpartycode=findViewById(R.id.creditpcode);creditamount=findViewById(R.id.creditamount);
        creditsno=findViewById(R.id.creditsno);
        creditWebview1=findViewById(R.id.creditWebview);creditWebview1.loadData(customHtml,
                "text/html", "UTF-8");
        creditpartycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(creditpartycode.length()==1){getpname(creditpartycode.getText().toString().substring(0,1));
                }else if(creditpartycode.length()==2){getpname(creditpartycode.getText().toString().substring(0,2));
                }else {partname();creditpspinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"pcod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"pnam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+17,s3);int spinnerPosition = arypartyname.getPosition(iname);creditpspinner.setSelection(spinnerPosition);}
                    }else{creditpspinner.setSelection(0);}}
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(creditpartycode.length()==1){getcname(creditpartycode.getText().toString().substring(0,1));
                }else if(creditpartycode.length()==2){getcname(creditpartycode.getText().toString().substring(0,2));
                }else {cmpname();creditpspinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"cod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"nam\">",s1);
                            int s3=buff.indexOf("</td>",s2);String iname=buff.substring(s2+16,s3);int spinnerPosition = arycmpname.getPosition(iname);
                            creditpspinner.setSelection(spinnerPosition);}
                    }else{creditpspinner.setSelection(0);}}}
            }
        });
        creditpspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try{if(cmn1.indexOf("Party Cash Entry",0)!=-1){String iname=getpcode(creditpspinner.getSelectedItem().toString());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+iname+"/billcash.html");
                    if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile.toString());}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){String iname=getccode(creditpspinner.getSelectedItem().toString());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+iname+"/billcash.html");
                    if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile.toString());}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                }MainActivity.hideSoftkeyboard(MainActivity.this);}catch(Exception e){Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        creditdelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(creditpspinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1&&creditsno.getText().toString().length()!=0){String pcode=getpcode(creditpspinner.getSelectedItem().toString());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+pcode+"/billcash.html");
                    StringBuffer buff=new StringBuffer(getfile(myFile.toString()));int s1=buff.indexOf("<td class=\"sno\">"+creditsno.getText().toString()+"</td>");
                    if(s1!=-1) {
                        String Cashbill = buff.substring(buff.indexOf("<td class=\"td\">", s1) + 16, buff.indexOf("</td><td class=\"crd\">", s1));
                        String amount = buff.substring(buff.indexOf("<td class=\"crd\">", s1) + 16, buff.indexOf("</td><td class=\"deb\">", s1));
                        billcashstd(pcode, creditpspinner.getSelectedItem().toString(), "C" + Cashbill, "Credit", "0");
                        billcashstdmonthwise(creditpspinner.getSelectedItem().toString(), "C" + Cashbill, "Credit", "0");
                        billcash(pcode, creditpspinner.getSelectedItem().toString(), "C" + Cashbill, "Credit", "0", "Delete");
                        cash(creditpspinner.getSelectedItem().toString(), "-" + amount, "0", "0");
                        creditamount.setText("");creditsno.setText("");Toast.makeText(v.getContext(), "Saved....", Toast.LENGTH_SHORT).show();MainActivity.hideSoftkeyboard(MainActivity.this);
                    }else {Toast.makeText(v.getContext(),"Invalied Sno", Toast.LENGTH_SHORT).show();}
                    if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile);}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}
                    if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(creditpspinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1&&creditsno.getText().toString().length()!=0){String pcode=getccode(creditpspinner.getSelectedItem().toString());
                        File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcode+"/billcash.html");
                        StringBuffer buff=new StringBuffer(getfile(myFile.toString()));int s1=buff.indexOf("<td class=\"sno\">"+creditsno.getText().toString()+"</td>");
                        if(s1!=-1) {
                            String Cashbill = buff.substring(buff.indexOf("<td class=\"td\">", s1) + 16, buff.indexOf("</td><td class=\"crd\">", s1));
                            String amount = buff.substring(buff.indexOf("<td class=\"crd\">", s1) + 16, buff.indexOf("</td><td class=\"deb\">", s1));
                            cmpbillcashstd(pcode, creditpspinner.getSelectedItem().toString(), "C" + Cashbill, "Credit", "0");
                            cmpbillcashstdmonthwise(creditpspinner.getSelectedItem().toString(), "C" + Cashbill, "Credit", "0");
                            cmpbillcash(pcode, creditpspinner.getSelectedItem().toString(), "C" + Cashbill, "Credit", "0", "Delete");
                            cmpcash(creditpspinner.getSelectedItem().toString(), "-" + amount, "0", "0");
                            creditamount.setText("");creditsno.setText("");Toast.makeText(v.getContext(), "Saved....", Toast.LENGTH_SHORT).show();MainActivity.hideSoftkeyboard(MainActivity.this);
                        }else {Toast.makeText(v.getContext(),"Invalied Sno", Toast.LENGTH_SHORT).show();}
                        if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile);}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                    }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}
                }catch(Exception e){Toast.makeText(v.getContext(),"Cash Save Error", Toast.LENGTH_SHORT).show();}
            }
        });
        creditsavebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(creditpspinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1&&creditamount.getText().toString().length()!=0){String pcode=getpcode(creditpspinner.getSelectedItem().toString());
                    String Cashbill=getcreditbillno();
                    billcashstd(pcode, creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString());
                    billcashstdmonthwise(creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString());
                    billcash(pcode, creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString(), ""+getdate());
                    cash(creditpspinner.getSelectedItem().toString(), ""+creditamount.getText().toString(), "0", ""+creditamount.getText().toString());
                    creditamount.setText("");Toast.makeText(v.getContext(),"Saved....", Toast.LENGTH_SHORT).show();MainActivity.hideSoftkeyboard(MainActivity.this);
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+pcode+"/billcash.html");
                    if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile);}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}
                    if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(creditpspinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1&&creditamount.getText().toString().length()!=0){String pcode=getccode(creditpspinner.getSelectedItem().toString());
                        String Cashbill=cmpgetcreditbillno();
                        cmpbillcashstd(pcode, creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString());
                        cmpbillcashstdmonthwise(creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString());
                        cmpbillcash(pcode, creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString(), ""+getdate());
                        cmpcash(creditpspinner.getSelectedItem().toString(), ""+creditamount.getText().toString(), "0", ""+creditamount.getText().toString());
                        creditamount.setText("");Toast.makeText(v.getContext(),"Saved....", Toast.LENGTH_SHORT).show();MainActivity.hideSoftkeyboard(MainActivity.this);
                        File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+pcode+"/billcash.html");
                        if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile);}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                    }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}
                    }}
                catch(Exception e){Toast.makeText(v.getContext(),"Cash Save Error", Toast.LENGTH_SHORT).show();}
            }
        });
        creditexitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{cmdipage.setVisibility(View.VISIBLE);creditpage.setVisibility(View.GONE);
                    MainActivity.hideSoftkeyboard(MainActivity.this);creditamount.setText("");creditsno.setText("");
                    creditpartycode.setText("");}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        cashsavebtn=findViewById(R.id.cashsave);cashtypespinner=findViewById(R.id.cashcashtype);
        cashdelbtn=findViewById(R.id.cashdel);cashfindbtn=findViewById(R.id.cashfind);
        cashexitbtn=findViewById(R.id.cashexit);casheditbtn=findViewById(R.id.cashedit);
        cashamount=findViewById(R.id.cashamount);cashpartycode=findViewById(R.id.cashpcode);
        cashdate=findViewById(R.id.chequedate);cashchequeno=findViewById(R.id.chequeno);
        cashremarks=findViewById(R.id.remark);cashbankname=findViewById(R.id.bankname);
        cashsno=findViewById(R.id.cashsno);
        cashWebview1=findViewById(R.id.cashWebview);cashWebview1.loadData(customHtml,
                "text/html", "UTF-8");
        cashpspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try{if(cmn1.indexOf("Party Cash Entry",0)!=-1){String iname=getpcode(cashpspinner.getSelectedItem().toString());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+iname+"/billcash.html");
                    if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile.toString());}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){String iname=getccode(cashpspinner.getSelectedItem().toString());
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+iname+"/billcash.html");
                    if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile.toString());}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}}
                    MainActivity.hideSoftkeyboard(MainActivity.this);}catch(Exception e){Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        cashtypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try{if(cashtypespinner.getSelectedItem().toString().indexOf("Cash",0)!=-1){cashbankname.setEnabled(false);cashdate.setEnabled(false);
                    cashchequeno.setEnabled(false);
                }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1){cashbankname.setEnabled(true);cashdate.setEnabled(true);
                    cashchequeno.setEnabled(true);
                }MainActivity.hideSoftkeyboard(MainActivity.this);}catch(Exception e){Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        cashpartycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(cashpartycode.length()==1){getpname(cashpartycode.getText().toString().substring(0,1));
                }else if(cashpartycode.length()==2){getpname(cashpartycode.getText().toString().substring(0,2));
                }else {partname();cashpspinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"pcod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"pnam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+17,s3);int spinnerPosition = arypartyname.getPosition(iname);cashpspinner.setSelection(spinnerPosition);}
                    }else{cashpspinner.setSelection(0);}}
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(cashpartycode.length()==1){getcname(cashpartycode.getText().toString().substring(0,1));
                }else if(cashpartycode.length()==2){getcname(cashpartycode.getText().toString().substring(0,2));
                }else {cmpname();cashpspinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"cod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"nam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+16,s3);int spinnerPosition = arycmpname.getPosition(iname);
                            cashpspinner.setSelection(spinnerPosition);}
                    }else{cashpspinner.setSelection(0);}}}
            }
        });
        cashsavebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(cashpspinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1&&cashtypespinner.getSelectedItem().toString().indexOf("Payment Type",0)==-1&&cashamount.getText().toString().length()!=0){String iname=getpcode(cashpspinner.getSelectedItem().toString());
                    String Cashbill=cmpgenreceiptbill();Receipt=Cashbill;
                    if(cashtypespinner.getSelectedItem().toString().indexOf("Cash",0)!=-1&&cashamount.getText().toString().length()!=0){
                        billcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");
                    }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque Return",0)!=-1&&cashamount.getText().toString().length()!=0){
                        billcashstd(iname, cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                        billcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                        billcash(iname, cashpspinner.getSelectedItem().toString(), "Crtn "+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString(), ""+getdate());
                        cash(cashpspinner.getSelectedItem().toString(), cashamount.getText().toString(), "0", cashamount.getText().toString());
                        salechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                "0",cashdate.getText().toString(),"");
                        partysalechequeentry(Cashbill,getdate(),iname,
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                "0",iname,cashdate.getText().toString(),"");
                        receipt("Crtn "+cashchequeno.getText().toString(),"0","0",cashamount.getText().toString(),Cashbill);
                    }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1&&cashamount.getText().toString().length()!=0&&cashamount.getText().toString().length()!=0){
                        salechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                cashamount.getText().toString(),cashdate.getText().toString(),"");
                        partysalechequeentry(Cashbill,getdate(),iname,
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                ""+cashamount.getText().toString(),iname,cashdate.getText().toString(),"");
                        billcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");}
                    savecashentry(Receipt,getdate(),iname,cashpspinner.getSelectedItem().toString(),cashtypespinner.getSelectedItem().toString(),cashamount.getText().toString(),cashchequeno.getText().toString(),cashdate.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),"");
                    final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+iname+"/billcash.html");
                    if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile);}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                    cashamount.setText("");cashbankname.setText("");cashdate.setText("");cashchequeno.setText("");
                    cashremarks.setText("");Toast.makeText(v.getContext(),"Receipt:"+Receipt+" Saved", Toast.LENGTH_SHORT).show();Receipt="";
                    cashtypespinner.setSelection(0);MainActivity.hideSoftkeyboard(MainActivity.this);
                }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(cashpspinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1&&cashtypespinner.getSelectedItem().toString().indexOf("Payment Type",0)==-1&&cashamount.getText().toString().length()!=0){String iname=getccode(cashpspinner.getSelectedItem().toString());
                    String Cashbill=cmpgenreceiptbill();Receipt=Cashbill;
                    if(cashtypespinner.getSelectedItem().toString().indexOf("Cash",0)!=-1&&cashamount.getText().toString().length()!=0){
                        cmpbillcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");
                    }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque Return",0)!=-1&&cashamount.getText().toString().length()!=0&&cashchequeno.getText().toString().length()!=0){
                        cmpbillcashstd(iname, cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                        cmpbillcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                        cmpbillcash(iname, cashpspinner.getSelectedItem().toString(), "Crtn "+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString(), ""+getdate());
                        cmpcash(cashpspinner.getSelectedItem().toString(), cashamount.getText().toString(), "0", cashamount.getText().toString());
                        cmpsalechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                "0",cashdate.getText().toString(),"");
                        cmppartysalechequeentry(Cashbill,getdate(),iname,
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                "0",iname,cashdate.getText().toString(),"");
                        cmpreceipt("Crtn "+cashchequeno.getText().toString(),"0","0",cashamount.getText().toString(),Cashbill);
                    }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1&&cashamount.getText().toString().length()!=0&&cashamount.getText().toString().length()!=0){
                        cmpsalechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                cashamount.getText().toString(),cashdate.getText().toString(),"");
                        cmppartysalechequeentry(Cashbill,getdate(),iname,
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                ""+cashamount.getText().toString(),iname,cashdate.getText().toString(),"");
                        cmpbillcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");}
                    cmpsavecashentry(Receipt,getdate(),iname,cashpspinner.getSelectedItem().toString(),cashtypespinner.getSelectedItem().toString(),cashamount.getText().toString(),cashchequeno.getText().toString(),cashdate.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),"");
                    final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+iname+"/billcash.html");
                    if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile);}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                    cashamount.setText("");cashbankname.setText("");cashdate.setText("");cashchequeno.setText("");
                    cashremarks.setText("");cashtypespinner.setSelection(0);Toast.makeText(v.getContext(),"Receipt:"+Receipt+" Saved", Toast.LENGTH_SHORT).show();Receipt="";
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}}
                catch(Exception e){Toast.makeText(v.getContext(),"Cash Save Error", Toast.LENGTH_SHORT).show();}
            }
        });
        cashfindbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cashsno.getText().toString().length()!=0){if(cmn1.indexOf("Party Cash Entry",0)!=-1){
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/CashSave.html");StringBuffer buff=new StringBuffer(getfile(myFile.toString()));int j=buff.indexOf("<td class=\"rno\">"+cashsno.getText().toString()+"</td>");
                    if(j!=-1){Receipt=buff.substring(j+16,buff.indexOf("</td><td class=\"rdate\">",j));cashpartycode.setText(buff.substring(buff.indexOf("<td class=\"pcode\">",j)+18,buff.indexOf("</td><td class=\"pname\">",j)));
                        String pname=buff.substring(buff.indexOf("<td class=\"pname\">",j)+18,buff.indexOf("</td><td class=\"ctype\">",j));
                        int spinnerPosition = arypartyname.getPosition(pname);cashpspinner.setSelection(spinnerPosition);
                        String ctype=buff.substring(buff.indexOf("<td class=\"ctype\">",j)+18,buff.indexOf("</td><td class=\"cheque\">",j));
                        if(ctype.indexOf("Cheque Return",0)!=-1){cashtypespinner.setSelection(3);}else if(ctype.indexOf("Cheque",0)!=-1){cashtypespinner.setSelection(1);}
                        if(ctype.indexOf("NEFT",0)!=-1){cashtypespinner.setSelection(4);}
                        if(ctype.indexOf("Cash",0)!=-1){cashtypespinner.setSelection(2);}
                        String cno=buff.substring(buff.indexOf("<td class=\"cheque\">",j)+19,buff.indexOf("</td><td class=\"cdate\">",j+20));
                        if(cno.length()==0){cno="";}cashchequeno.setText(cno);
                        String dt=buff.substring(buff.indexOf("<td class=\"cdate\">",j)+18,buff.indexOf("</td><td class=\"amount\">",j));
                        if(dt.length()==0){dt="";}cashdate.setText(dt);
                        cashamount.setText(buff.substring(buff.indexOf("<td class=\"amount\">",j)+19,buff.indexOf("</td><td class=\"cbank\">",j)));
                        String bnk=buff.substring(buff.indexOf("<td class=\"cbank\">",j)+18,buff.indexOf("</td><td class=\"remarks\">",j));
                        if(bnk.length()==0){bnk="";}cashbankname.setText(bnk);
                        String rmarks=buff.substring(buff.indexOf("<td class=\"remarks\">",j)+20,buff.indexOf("</td></tr>",j));
                        if(rmarks.length()==0){rmarks="";}cashremarks.setText(rmarks);
                        cashpspinner.setEnabled(false);cashpartycode.setEnabled(false);
                    }
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/CashSave.html");StringBuffer buff=new StringBuffer(getfile(myFile.toString()));int j=buff.indexOf("<td class=\"rno\">"+cashsno.getText().toString()+"</td>");
                    if(j!=-1){Receipt=buff.substring(j+16,buff.indexOf("</td><td class=\"rdate\">",j));cashpartycode.setText(buff.substring(buff.indexOf("<td class=\"pcode\">",j)+18,buff.indexOf("</td><td class=\"pname\">",j)));
                        String pname=buff.substring(buff.indexOf("<td class=\"pname\">",j)+18,buff.indexOf("</td><td class=\"ctype\">",j));
                        int spinnerPosition = arycmpname.getPosition(pname);cashpspinner.setSelection(spinnerPosition);
                        String ctype=buff.substring(buff.indexOf("<td class=\"ctype\">",j)+18,buff.indexOf("</td><td class=\"cheque\">",j));
                        if(ctype.indexOf("Cheque Return",0)!=-1){cashtypespinner.setSelection(3);}else if(ctype.indexOf("Cheque",0)!=-1){cashtypespinner.setSelection(1);}
                        if(ctype.indexOf("NEFT",0)!=-1){cashtypespinner.setSelection(4);}
                        if(ctype.indexOf("Cash",0)!=-1){cashtypespinner.setSelection(2);}
                        String cno=buff.substring(buff.indexOf("<td class=\"cheque\">",j)+19,buff.indexOf("</td><td class=\"cdate\">",j+20));
                        if(cno.length()==0){cno="";}cashchequeno.setText(cno);
                        String dt=buff.substring(buff.indexOf("<td class=\"cdate\">",j)+18,buff.indexOf("</td><td class=\"amount\">",j));
                        if(dt.length()==0){dt="";}cashdate.setText(dt);
                        cashamount.setText(buff.substring(buff.indexOf("<td class=\"amount\">",j)+19,buff.indexOf("</td><td class=\"cbank\">",j)));
                        String bnk=buff.substring(buff.indexOf("<td class=\"cbank\">",j)+18,buff.indexOf("</td><td class=\"remarks\">",j));
                        if(bnk.length()==0){bnk="";}cashbankname.setText(bnk);
                        String rmarks=buff.substring(buff.indexOf("<td class=\"remarks\">",j)+20,buff.indexOf("</td></tr>",j));
                        if(rmarks.length()==0){rmarks="";}cashremarks.setText(rmarks);
                        cashpspinner.setEnabled(false);cashpartycode.setEnabled(false);
                    }
                }}}
                catch(Exception e){Toast.makeText(v.getContext(),"Cash Find Error", Toast.LENGTH_SHORT).show();}
            }
        });
        cashdelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cashsno.getText().toString().length()!=0){
                    if(cmn1.indexOf("Party Cash Entry",0)!=-1){
                        cashdelete();
                        final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cashpartycode.getText().toString()+"/billcash.html");
                        if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile);}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                        cashamount.setText("");cashbankname.setText("");cashdate.setText("");cashchequeno.setText("");
                        cashremarks.setText("");Receipt="";cashsno.setText("");cashtypespinner.setSelection(0);
                        cashpspinner.setEnabled(true);cashpartycode.setEnabled(true);
                        Toast.makeText(MainActivity.this,"Deleted....", Toast.LENGTH_SHORT).show();
                        MainActivity.hideSoftkeyboard(MainActivity.this);
                    }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){
                        cmpcashdelete();
                        final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cashpartycode.getText().toString()+"/billcash.html");
                        if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile);}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                        cashamount.setText("");cashbankname.setText("");cashdate.setText("");cashchequeno.setText("");
                        cashremarks.setText("");Receipt="";cashsno.setText("");cashtypespinner.setSelection(0);
                        cashpspinner.setEnabled(true);cashpartycode.setEnabled(true);
                        Toast.makeText(MainActivity.this,"Deleted....", Toast.LENGTH_SHORT).show();
                        MainActivity.hideSoftkeyboard(MainActivity.this);
                    }}}
                catch(Exception e){Toast.makeText(v.getContext(),"Cash Delete Error", Toast.LENGTH_SHORT).show();}
            }
        });
        casheditbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(cashsno.getText().toString().length()!=0&&cashpspinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1&&cashtypespinner.getSelectedItem().toString().indexOf("Payment Type",0)==-1&&cashamount.getText().toString().length()!=0){
                    cashdelete();
                    String iname=getpcode(cashpspinner.getSelectedItem().toString());
                    String Cashbill=cashsno.getText().toString();Receipt=Cashbill;
                    if(cashtypespinner.getSelectedItem().toString().indexOf("Cash",0)!=-1&&cashamount.getText().toString().length()!=0){
                        billcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");
                    }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque Return",0)!=-1&&cashamount.getText().toString().length()!=0&&cashchequeno.getText().toString().length()!=0){
                        billcashstd(iname, cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                        billcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                        billcash(iname, cashpspinner.getSelectedItem().toString(), "Crtn "+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString(), ""+getdate());
                        cash(cashpspinner.getSelectedItem().toString(), cashamount.getText().toString(), "0", cashamount.getText().toString());
                        salechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                "0",cashdate.getText().toString(),"");
                        partysalechequeentry(Cashbill,getdate(),iname,
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                "0",iname,cashdate.getText().toString(),"");
                        receipt("Crtn "+cashchequeno.getText().toString(),"0","0",cashamount.getText().toString(),Cashbill);
                    }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1&&cashamount.getText().toString().length()!=0&&cashbankname.getText().toString().length()!=0&&cashamount.getText().toString().length()!=0&&cashdate.getText().toString().length()!=0&&cashchequeno.getText().toString().length()!=0){
                        salechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                cashamount.getText().toString(),cashdate.getText().toString(),"");
                        partysalechequeentry(Cashbill,getdate(),iname,
                                cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                ""+cashamount.getText().toString(),iname,cashdate.getText().toString(),"");
                        billcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");}
                    savecashentry(Receipt,getdate(),iname,cashpspinner.getSelectedItem().toString(),cashtypespinner.getSelectedItem().toString(),cashamount.getText().toString(),cashchequeno.getText().toString(),cashdate.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),"");
                    final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+iname+"/billcash.html");
                    if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile);}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                    cashamount.setText("");cashbankname.setText("");cashdate.setText("");cashchequeno.setText("");
                    cashremarks.setText("");Receipt="";cashtypespinner.setSelection(0);Toast.makeText(v.getContext(),"Updated....", Toast.LENGTH_SHORT).show();
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}else if(cmn1.indexOf("Company Cash Entry",0)!=-1){
                    if(cashsno.getText().toString().length()!=0&&cashpspinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1&&cashtypespinner.getSelectedItem().toString().indexOf("Payment Type",0)==-1&&cashamount.getText().toString().length()!=0){
                        cmpcashdelete();
                        String iname=getccode(cashpspinner.getSelectedItem().toString());
                        String Cashbill=cashsno.getText().toString();Receipt=Cashbill;
                        if(cashtypespinner.getSelectedItem().toString().indexOf("Cash",0)!=-1&&cashamount.getText().toString().length()!=0){
                            cmpbillcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");
                        }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque Return",0)!=-1&&cashamount.getText().toString().length()!=0&&cashchequeno.getText().toString().length()!=0){
                            cmpbillcashstd(iname, cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                            cmpbillcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Cheque Return"+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString());
                            cmpbillcash(iname, cashpspinner.getSelectedItem().toString(), "Crtn "+cashchequeno.getText().toString(), "Credit", cashamount.getText().toString(), ""+getdate());
                            cmpcash(cashpspinner.getSelectedItem().toString(), cashamount.getText().toString(), "0", cashamount.getText().toString());
                            cmpsalechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                    cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                    "0",cashdate.getText().toString(),"");
                            cmppartysalechequeentry(Cashbill,getdate(),iname,
                                    cashchequeno.getText().toString(),cashbankname.getText().toString(),"Rtn Cheque"+cashremarks.getText().toString(),
                                    "0",iname,cashdate.getText().toString(),"");
                            cmpreceipt("Crtn "+cashchequeno.getText().toString(),"0","0",cashamount.getText().toString(),Cashbill);
                        }else if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1&&cashamount.getText().toString().length()!=0&&cashbankname.getText().toString().length()!=0&&cashamount.getText().toString().length()!=0&&cashdate.getText().toString().length()!=0&&cashchequeno.getText().toString().length()!=0){
                            cmpsalechequeentry(Cashbill,getdate(),cashpspinner.getSelectedItem().toString(),
                                    cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                    cashamount.getText().toString(),cashdate.getText().toString(),"");
                            cmppartysalechequeentry(Cashbill,getdate(),iname,
                                    cashchequeno.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),
                                    ""+cashamount.getText().toString(),iname,cashdate.getText().toString(),"");
                            cmpbillcash(iname, cashpspinner.getSelectedItem().toString(), "", "Cash", cashamount.getText().toString(), "");}
                        cmpsavecashentry(Receipt,getdate(),iname,cashpspinner.getSelectedItem().toString(),cashtypespinner.getSelectedItem().toString(),cashamount.getText().toString(),cashchequeno.getText().toString(),cashdate.getText().toString(),cashbankname.getText().toString(),cashremarks.getText().toString(),"");
                        final File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+iname+"/billcash.html");
                        if(myFile.exists()){cashWebview1.loadUrl("file:///"+myFile);}else{cashWebview1.loadData(customHtml, "text/html", "UTF-8");}
                        cashamount.setText("");cashbankname.setText("");cashdate.setText("");cashchequeno.setText("");
                        cashremarks.setText("");Receipt="";cashtypespinner.setSelection(0);Toast.makeText(v.getContext(),"Updated....", Toast.LENGTH_SHORT).show();
                        MainActivity.hideSoftkeyboard(MainActivity.this);
                    }}
                else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}
                catch(Exception e){Toast.makeText(v.getContext(),"Cash Edit Error", Toast.LENGTH_SHORT).show();}
            }
        });
        cashexitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.hideSoftkeyboard(MainActivity.this);cashamount.setText("");cashpartycode.setText("");
                    cashpspinner.setEnabled(true);cashpartycode.setEnabled(true);cashpspinner.setSelection(0);cmdipage.setVisibility(View.VISIBLE);
                    cashentry.setVisibility(View.GONE);}
                catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        cashrprintbtn=findViewById(R.id.cashrprint);cashremailbtn=findViewById(R.id.cashrmail);
        cashrviewbtn=findViewById(R.id.cashrview);
        cashrexitbtn=findViewById(R.id.cashrexit);crpcode=findViewById(R.id.crpcode);
        cryear=findViewById(R.id.cryear);Cashprrptmonth=findViewById(R.id.cashrptmonth);Cashprrptyear=findViewById(R.id.cashrptyear);
        cashrWebview1=findViewById(R.id.cashrptWebview);cashrWebview1.loadData(customHtml,
                "text/html", "UTF-8");
        WebSettings webSettings = cashrWebview1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setBuiltInZoomControls(true);
        Cashprrptmonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(Cashprrptmonth.isChecked()){cryear.setText(getyear());
                    Cashprrptyear.setChecked(false);}
            }
        });
        Cashprrptyear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(Cashprrptyear.isChecked()){cryear.setText(getmonth()+getyear());
                    Cashprrptmonth.setChecked(false);
                }
            }
        });
        crpcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(crpcode.length()==1){getpname(crpcode.getText().toString().substring(0,1));
                }else if(crpcode.length()==2){getpname(crpcode.getText().toString().substring(0,2));
                }else {partname();cashreportnamespinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"pcod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"pnam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+17,s3);int spinnerPosition = arypartyname.getPosition(iname);cashreportnamespinner.setSelection(spinnerPosition);}
                    }else{cashreportnamespinner.setSelection(0);}}
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(crpcode.length()==1){getcname(crpcode.getText().toString().substring(0,1));
                }else if(crpcode.length()==2){getcname(crpcode.getText().toString().substring(0,2));
                }else {cmpname();cashreportnamespinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"cod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"nam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+16,s3);int spinnerPosition = arycmpname.getPosition(iname);
                            cashreportnamespinner.setSelection(spinnerPosition);}
                    }else{cashreportnamespinner.setSelection(0);}}}
            }
        });
        cashrviewbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.hideSoftkeyboard(MainActivity.this);
                    if(cryear.length()!=0){
                        if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(cmn.indexOf("Sale Statement",0)!=-1){                                if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1){
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        }else{
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}}}if(cmn.indexOf("Cheque Statement",0)!=-1){
                            if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        }}else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(cmn.indexOf("Sale Statement",0)!=-1){                           if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1){
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        }else{
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}}}if(cmn.indexOf("Cheque Statement",0)!=-1){
                            if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        }}}else{Toast.makeText(v.getContext(), "Year does not blank", Toast.LENGTH_SHORT).show();
                    }}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashrprintbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.hideSoftkeyboard(MainActivity.this);
                    if(cryear.length()!=0){
                        if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(cmn.indexOf("Sale Statement",0)!=-1){                                if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1){
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        }else{
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}}}if(cmn.indexOf("Cheque Statement",0)!=-1){
                            if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        }}else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(cmn.indexOf("Sale Statement",0)!=-1){                           if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1){
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        }else{
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}}}if(cmn.indexOf("Cheque Statement",0)!=-1){
                            if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        }}}else{Toast.makeText(v.getContext(), "Year does not blank", Toast.LENGTH_SHORT).show();
                    }}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashremailbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.hideSoftkeyboard(MainActivity.this);
                    if(cryear.length()!=0){
                        if(cmn1.indexOf("Party Cash Entry",0)!=-1){if(cmn.indexOf("Sale Statement",0)!=-1){                                if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1){
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}
                        }else{
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}}}if(cmn.indexOf("Cheque Statement",0)!=-1){
                            if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Borrower Name",0)==-1){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}
                        }}else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(cmn.indexOf("Sale Statement",0)!=-1){                           if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1){
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}
                        }else{
                            if(cryear.length()==6){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/Cashstd/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}}}if(cmn.indexOf("Cheque Statement",0)!=-1){
                            if(cashreportnamespinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1){
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cryear.getText().toString().substring(cryear.length()-4)+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    String myemail="";
                                    Uri uri=Uri.parse("file://"+file1.toString());
                                    intent.putExtra(Intent.EXTRA_EMAIL,new String[]{myemail});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Cash Statement Report");
                                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                                    startActivity(Intent.createChooser(intent, "Send email..."));
                                }}
                        }}}else{Toast.makeText(v.getContext(), "Year does not blank", Toast.LENGTH_SHORT).show();
                    }}catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        cashrexitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.hideSoftkeyboard(MainActivity.this);MainActivity.this.cmdipage.setVisibility(View.VISIBLE);
                    MainActivity.this.cprptpage.setVisibility(View.GONE);cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                }catch(Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        pbtn1=findViewById(R.id.pasave);pbtn2=findViewById(R.id.paexit);
        ptxt1=findViewById(R.id.pass1);ptxt2=findViewById(R.id.pass2);
        pbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{StringBuffer sri = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/Android/data/cashbookd.html"));
                    String old=sri.substring(sri.indexOf("<tp>",0)+4,sri.indexOf("</tp>",sri.indexOf("<tp>",0)));old=AESHelper.decrypt(old,"82452");
                    if(old.indexOf(ptxt1.getText().toString())!=-1){MainActivity.hideSoftkeyboard(MainActivity.this);
                        getsave("","","",ptxt2.getText().toString(),"");
                        Toast.makeText(v.getContext(), "Password Successfully Changed", Toast.LENGTH_SHORT).show();
                        ptxt1.setText("");ptxt2.setText("");}else{Toast.makeText(v.getContext(), "Mismatched Old Password", Toast.LENGTH_SHORT).show();
                    }}catch (Exception e){Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        pbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{MainActivity.hideSoftkeyboard(MainActivity.this);ptxt1.setText("");ptxt2.setText("");cmn1="l";
                    MainActivity.this.mdipage.setVisibility(View.VISIBLE);MainActivity.this.passpage.setVisibility(View.GONE);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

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
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i ++)
            {
                File child = new File(dir, children[i]);
                if (child.isDirectory()) {
                    deleteDirectory(child);
                    child.delete();
                } else
                    child.delete();
                dir.delete();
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
    private void showPartyList(final String s) {
        pnameWebView.post(new Runnable() {
            public void run() {
                pnameWebView.loadUrl("file:///" + s);
            }
        });
        System.out.println("javscript done..");

    }
    private void showCompanyList(final String s) {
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
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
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
                        new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(credit)) + "</td><td class=\"deb\">" +
                        new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(debit)) + "</td><td class=\"bal\">" +
                        new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(bal)) + "</td></tr>");
            } else {
                // The offset 16 is the length of "<td class=\"crd\">", and "<td class=\"deb\">"
                // has the same length. Every search starts at s1, so it stays inside this party's
                // row.
                float crd = Float.valueOf(buff.substring(buff.indexOf("<td class=\"crd\">", s1) + 16, buff.indexOf("</td><td class=\"deb\">", s1))) + Float.valueOf(credit);
                buff.replace(buff.indexOf("<td class=\"crd\">", s1) + 16, buff.indexOf("</td><td class=\"deb\">", s1), "" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(crd));
                float deb = Float.valueOf(buff.substring(buff.indexOf("<td class=\"deb\">", s1) + 16, buff.indexOf("</td><td class=\"bal\">", s1))) + Float.valueOf(debit);
                buff.replace(buff.indexOf("<td class=\"deb\">", s1) + 16, buff.indexOf("</td><td class=\"bal\">", s1), "" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(deb));
                // A worked example: a stored credit of 100.00 plus 50 gives 150, and a stored
                // debit of 30.00 plus 20 gives 50. The balance is then 150 - 50 = 100, written as
                // "100.00".
                float bal1 = crd - deb;
                // When the balance is exactly zero, the row is rewritten with credit, debit and
                // balance set to a bare "0". This clears the accumulated history.
                if (bal1 == 0) {
                    buff.replace(s1, buff.indexOf("</td></tr>", s1), "<td class=\"td\"><b>" + cashpspinner + "</b></td><td class=\"crd\">0</td><td class=\"deb\">0</td><td class=\"bal\">0");
                } else {
                    buff.replace(buff.indexOf("<td class=\"bal\">", s1) + 16, buff.indexOf("</td></tr>", s1), "" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal1));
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
            String ttlcredit = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(strcrdN);
            String ttldebit = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(strdebN);
            String ttlbalstr = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(balttl);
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
                if (status.indexOf("Delete", 0) == -1) buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                        "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                        "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) + "</td></tr>");
            } else {
                // This searches back from the bill cell to the "<tr>" that opens its row. The
                // matching "</tr>" is then found after that point.
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if ((status.indexOf("Delete", 0) == -1)) {
                    buff.replace(j1, j2 + 5, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                            "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                            "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) + "</td></tr>");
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
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl) + "</b></td></tr></table></body></html>");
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
                Toast.makeText(this, "PartySaleCheque Error", Toast.LENGTH_LONG).show();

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
                if (status.indexOf("Delete", 0) == -1) buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                        "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                        "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) + "</td></tr>");
            } else {
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if ((status.indexOf("Delete", 0) == -1)) {
                    buff.replace(j1, j2 + 5, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno + "</td><td class=\"bdt\">" + billdate + "</td>" +
                            "<td class=\"pnme\">" + pname + "</td><td class=\"cno\">" + cno + "</td><td class=\"cdt\">" + cdate + "</td>" +
                            "<td class=\"cbn\">" + cbank + "</td><td class=\"rms\">" + remarks + "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) + "</td></tr>");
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
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl) + "</b></td></tr></table></body></html>");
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
                Toast.makeText(this, "PartySaleCheque Error", Toast.LENGTH_LONG).show();

            }
        }

    }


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
                if (Status.indexOf("Delete", 0) == -1) buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                        "</td><td class=\"bdt\">" + billdate +
                        "</td><td class=\"pnme\">" + pname +
                        "</td><td class=\"cno\">" + cno +
                        "</td><td class=\"cdt\">" + cdate +
                        "</td><td class=\"cbn\">" + cbank +
                        "</td><td class=\"rms\">" + remarks +
                        "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) +
                        "</td></tr>");
            } else {
                // The row start is found by searching back for "<tr>" from just past the match.
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if (Status.indexOf("Delete", 0) == -1) {
                    buff.replace(j1, j2 + 5, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                            "</td><td class=\"bdt\">" + billdate +
                            "</td><td class=\"pnme\">" + pname +
                            "</td><td class=\"cno\">" + cno +
                            "</td><td class=\"cdt\">" + cdate +
                            "</td><td class=\"cbn\">" + cbank +
                            "</td><td class=\"rms\">" + remarks +
                            "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) +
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
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl) + "</b></td></tr></table></body></html>");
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
                Toast.makeText(this, "SaleCheque Error", Toast.LENGTH_LONG).show();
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
                if (Status.indexOf("Delete", 0) == -1) buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                        "</td><td class=\"bdt\">" + billdate +
                        "</td><td class=\"pnme\">" + pname +
                        "</td><td class=\"cno\">" + cno +
                        "</td><td class=\"cdt\">" + cdate +
                        "</td><td class=\"cbn\">" + cbank +
                        "</td><td class=\"rms\">" + remarks +
                        "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) +
                        "</td></tr>");
            } else {
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if (Status.indexOf("Delete", 0) == -1) {
                    buff.replace(j1, j2 + 5, "<tr><td class=\"sno\">1</td><td class=\"bno\">" + billno +
                            "</td><td class=\"bdt\">" + billdate +
                            "</td><td class=\"pnme\">" + pname +
                            "</td><td class=\"cno\">" + cno +
                            "</td><td class=\"cdt\">" + cdate +
                            "</td><td class=\"cbn\">" + cbank +
                            "</td><td class=\"rms\">" + remarks +
                            "</td><td class=\"camt\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)) +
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
            fWriter.write(buff.toString() + "<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl) + "</b></td></tr></table></body></html>");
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
                Toast.makeText(this, "SaleCheque Error", Toast.LENGTH_LONG).show();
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
                Catchstr=buff.toString();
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
                        "</td><td class=\"amount\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(amount)) +
                        "</td><td class=\"cbank\">" + Bname +
                        "</td><td class=\"remarks\">" + remarks +
                        "</td></tr>");
            } else {
                int j1 = buff.lastIndexOf("<tr>", j + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                if(type.indexOf("Delete",0)==-1){
                    buff.replace(j1, j2 + 5, "<tr><td class=\"rno\">" + rno +
                            "</td><td class=\"rdate\">" + rdate +
                            "</td><td class=\"pcode\">" + pcode +
                            "</td><td class=\"pname\">" + pname +
                            "</td><td class=\"ctype\">" + cashtype +
                            "</td><td class=\"cheque\">" + Cno +
                            "</td><td class=\"cdate\">" + Cdate +
                            "</td><td class=\"amount\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(amount)) +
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
                Toast.makeText(this, "Saleentry Error", Toast.LENGTH_LONG).show();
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
                trystr = aBuffer;
            } else {
                // trystr is the content written back on failure: the text read above, or for a
                // new file this template.
                buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1}.crd{border:0.1em solid #E1E1E1}.deb{border:0.1em solid #E1E1E1}.bal{border:0.1em solid #E1E1E1}.sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.amt{border:0.1em solid #E1E1E1}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th colspan=\"3\">Receipt Bill</th></tr><tr><th>Sno</th><th>Billno</th><th>Credit</th><th>Debit</th><th>Balance</th></tr></table>");
                trystr = buff.toString();
            }
            int h = buff.indexOf("</table>", 0);
            // Everything from "</table>" on is cut, and the closing tags are appended on write.
            buff.replace(h, buff.length(), "");
            int k1 = buff.indexOf("<td class=\"td\">" + billno + "</td>");
            if (k1 == -1) {
                // crd, deb and bal must each parse as floats, or the catch runs. Each is printed
                // with two decimals. The serial is one more than the rows already there.
                buff.insert(buff.length(), "<tr><td class=\"sno\">" + buff.toString().split("<td class=\"sno\">", -1).length + "</td><td class=\"td\">" + billno + "</td><td class=\"crd\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(crd)) + "</td><td class=\"deb\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(deb)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(bal)) + "</td></tr>");
            } else {
                int j1 = buff.lastIndexOf("<tr>", k1 + 10);
                int j2 = buff.indexOf("</tr>", j1 + 10);
                buff.replace(k1, j2 + 5, "<td class=\"td\">" + billno + "</td><td class=\"crd\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(crd)) + "</td><td class=\"deb\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(deb)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(bal)) + "</td></tr>");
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

	/*
	 * Rewrites a party's billwise cash HTML report: adds, updates or deletes a credit bill,
	 * or applies a cash amount against the outstanding bills, then writes the updated
	 * totals back to the file.
	 */
	public void billcash(String pcodetxt,String cashpspinner,String billno,String cashtype,String cashamt,String dates)
	{
		StringBuffer buff=new StringBuffer("");
		String aBuffer = "";
		File myFile=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+pcodetxt+"/billcash.html");
		try
		{
			String aDataRow="";
			if(myFile.exists())
			{
				FileInputStream fIn = new FileInputStream(myFile);
				BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
				
				while ((aDataRow = myReader.readLine()) != null)
				{
					aBuffer += aDataRow + "\n";
				}
				myReader.close();
				// The file is deleted and recreated before any edit, so on failure the catch block
				// must rewrite the original text from aBuffer or the report is lost.
				myFile.delete();
				myFile.createNewFile();
				
				buff=new StringBuffer(aBuffer);
				String billnoo,ans,dedd,anss,crd,deb,bal;
				int h,s,s1,s2,s3,s4,s5,i1,j1,k1,j3,k4,k5;
				// Strips the old totals row and everything after it; the totals and closing tags
				// are appended again when writing. If the marker is missing, h is -1 and replace
				// throws, which restores the original file.
				h=buff.indexOf("<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\">", 0);
				buff.replace(h, buff.length(),"");
				float amount=0,ng=0;
				// Any cashtype containing "Credit" edits a single bill row; every other type is
				// treated as a cash payment spread over the bills.
				if(!(cashtype.indexOf("Credit",0)==-1))
				{
					k1 = buff.indexOf("<td class=\"td\">"+htmlText(billno)+"</td>",0);
					if(k1==-1)
					{
						aDataRow="<tr><td class=\"sno\">1</td><td class=\"td\">"+htmlText(billno)+"</td><td class=\"crd\">"+htmlText(cashamt)+"</td><td class=\"deb\">0</td><td class=\"bal\">"+htmlText(cashamt)+"</td></tr>";
						// Bill numbers containing "Crtn" go before the first existing row instead
						// of at the end, so they are settled first by the payment loop.
						if(billno.indexOf("Crtn",0)!=-1)
						{
							int o=buff.indexOf("<tr><td class=\"sno\">",0);
							if(o!=-1)
							{
								buff.insert(o,aDataRow);
							}
							else
							{
								buff.insert(buff.length(),aDataRow);
							}
						}
						else
						{
							buff.insert(buff.length(),aDataRow);
						}
					}
					else
					{
						s1 = buff.indexOf("<td class=\"crd\">",k1+15);
						if(s1!=-1)
						{
							k4 = buff.indexOf("</td><td class=\"bal\">",buff.indexOf("</td><td class=\"deb\">",s1+10)+10);
							k5 = buff.indexOf("</td></tr>",k4+15);
							// Passing "Delete" anywhere in dates removes the whole row instead of
							// resetting it to credit = balance = cashamt with debit 0.
							if(dates.indexOf("Delete",0)==-1)
							{
								buff.replace(s1, k5, "<td class=\"crd\">"+htmlText(cashamt)+"</td><td class=\"deb\">0</td><td class=\"bal\">"+htmlText(cashamt));
							}
							else
							{
								int d1 = buff.lastIndexOf("<tr>",k1+10);
								int d2 = buff.indexOf("</tr>",k1+10);
								buff.replace(d1, d2 + 5, "");
							}
						}
					}
				}
				else
				{
					// A non-numeric cashamt throws here, and the catch restores the file as read.
					amount=Float.valueOf(cashamt);
					for(i1=0;i1<buff.length();i1++)
					{
						s1 = buff.indexOf("<td class=\"crd\">",i1);
						if(s1!=-1)
						{
							s2 = buff.indexOf("</td><td class=\"deb\">",s1+10);
							s3 = buff.indexOf("</td><td class=\"bal\">",s2+10);
							s4 = buff.indexOf("</td></tr>",s3+15);
							crd = buff.substring(s1+16,s2);
							deb = buff.substring(s2+21,s3);
							bal = buff.substring(s3+21,s4);
							billnoo="";
							j1 = buff.lastIndexOf("<td class=\"td\">", s1);
							if(j1!=-1)
							{
								j3 = buff.indexOf("</td><td class=\"crd\">", j1);
								billnoo = buff.substring(j1+15, j3);
							}
							// Example: bal 300, amount 500 gives ans -200, so the bill is paid off
							// with 300 and 200 is carried to the next row.
							ans = ""+(Float.valueOf(bal)-amount);
							
							if(Float.valueOf(ans)<0)
							{
								// A negative balance is not settled; its magnitude is kept in ng
								// and added to the debit of the next bill that is partly paid.
								if(bal.indexOf("-",0)==-1)
								{
									billcashstd(pcodetxt, cashpspinner,"Rno:"+Receipt+"Bill:"+billnoo, "Cash",""+bal);
									billcashstdmonthwise(cashpspinner, "Rno:"+Receipt+"Bill:"+billnoo, "Cash",bal);
									receipt(billnoo, crd, deb, bal,Receipt);
									cash(cashpspinner, "0", ""+bal, "0");
									amount=-Float.valueOf(ans);
									ng=0;
								}
								else
								{
									ng=Float.valueOf(bal.replace("-",""));
								}
								s5 = buff.lastIndexOf("<tr>",s1);
								buff.replace(s5,s4+10, "");
								// The row was removed, so the scan restarts just before where it
								// began to find the next bill.
								i1=s5-10;

							}
							else if(Float.valueOf(ans)>0)
							{
								billcashstd(pcodetxt, cashpspinner,"Rno:"+Receipt+"Bill:"+billnoo, "Cash", ""+amount);
								billcashstdmonthwise(cashpspinner, "Rno:"+Receipt+"Bill:"+billnoo, "Cash",""+amount);
								receipt(billnoo, crd, deb, ""+amount,Receipt);
								cash(cashpspinner, "0", ""+amount, "0");
								dedd=""+(Float.valueOf(deb)+amount+ng);
								anss=""+(Float.valueOf(crd)-Float.valueOf(dedd));
								buff.replace(s2, s4, "</td><td class=\"deb\">"+dedd+"</td><td class=\"bal\">"+anss);
								// Setting i1 past the end stops the loop once the amount is used
								// up.
								i1=buff.length();
							}
							else if(Float.valueOf(ans)==0)
							{
								billcashstd(pcodetxt, cashpspinner,"Rno:"+Receipt+"Bill:"+billnoo, "Cash", ""+amount);
								billcashstdmonthwise(cashpspinner, "Rno:"+Receipt+"Bill:"+billnoo, "Cash",""+amount);
								receipt(billnoo, crd, deb, ""+amount,Receipt);
								cash(cashpspinner, "0", ""+amount, "0");
								s5 = buff.lastIndexOf("<tr>",s1);
								buff.replace(s5,s4+10, "");
								i1=buff.length();
							}
						}
						else
						{
							// Cash left after all bills are settled is recorded as an "Extra"
							// receipt.
							if(amount>0)
							{
								billcashstd(pcodetxt, cashpspinner,"Rno:"+Receipt+"Extra", "Cash", ""+amount);
								billcashstdmonthwise(cashpspinner, "Rno:"+Receipt+"Extra", "Cash",""+amount);
								receipt("Rno:"+Receipt+"Extra", "0", "0", ""+amount,Receipt);
							}
							if(amount>0)
							{
								cash(cashpspinner, "0", ""+amount, "0");
							}
							i1=buff.length();
						}
					}
					// Renumbers the serial column from 1 after rows were removed or inserted; s
					// never becomes 0, so the s==0 branch is not reached.
					s=1;
					for(i1=0;i1<buff.length();i1++)
					{
						s1 = buff.indexOf("<td class=\"sno\">",i1);
						if(s1!=-1)
						{
							s2 = buff.indexOf("</td>",s1);
							if(s==0)
							{
								i1=buff.length();
							}
							else
							{
								buff.replace(s1, s2+5, "<td class=\"sno\">"+s+"</td>");
								s++;
								i1=s2;
							}
						}
						else
						{
							i1=buff.length();
						}	
					}
				}
			}
			else
			{
				// A new file only gets a data row for credit entries; a cash entry on a missing
				// file writes just the header.
				if(cashtype.indexOf("Credit",0)!=-1)
				{
					aDataRow="<tr><td class=\"sno\">1</td><td class=\"td\">"+htmlText(billno)+"</td><td class=\"crd\">"+htmlText(cashamt)+"</td><td class=\"deb\">0</td><td class=\"bal\">"+htmlText(cashamt)+"</td></tr>";
				}
				buff.insert(0,"<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><style>th{border:0.1em solid #F19122;text-align:center}.table{border:0.1em solid #F19122}.td{border:0.1em solid #F19122}.dt{border:0.1em solid #F19122}.sno{border:0.1em solid #F19122}.deb{border:0.1em solid #F19122}.crd{border:0.1em solid #F19122}.bal{border:0.1em solid #F19122}</style></head><body bgcolor=\"#FFFFFF\"><table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\"><tr><th class=\"td\" Colspan=\"6\">Party Name: "+htmlText(cashpspinner)+"</th></tr><tr><th class=\"td\" Colspan=\"6\">Outstanding Billwise Cash Details</th></tr><tr><th class=\"td\">Sno</th><th>BillNo</th><th>Credit</th><th>Debit</th><th>Balance</th></tr>"+aDataRow);
			}
			int s=1;
			int i;
			for(i=0;i<buff.length();i++)
			{
				int s1 = buff.indexOf("<td class=\"sno\">",i);
				if(s1!=-1)
				{
					int s2 = buff.indexOf("</td>",s1);
					if(s==0)
					{
						i=buff.length();
					}
					else
					{
						buff.replace(s1, s2+5, "<td class=\"sno\">"+s+"</td>");
						s++;
						i=s2;
					}
				}
				else
				{
					i=buff.length();
				}	
			}
			float strcrd=0,strdeb=0,balttl=0;
			// Sums the credit, debit and balance columns over all rows for the totals line; empty
			// cells count as 0.
			for(i=0;i<buff.length();i++)
			{
				int k1 = buff.indexOf("<td class=\"crd\">",i);
				if(k1!=-1)
				{
					int k2 = buff.indexOf("</td><td class=\"deb\">",k1);
					int k3 = buff.indexOf("</td>",k2+15);
					int k4 = buff.indexOf("</td><td class=\"bal\">",k3);
					int k5 = buff.indexOf("</td></tr>",k4+15);
					String crd=buff.substring(k1+16,k2);if(crd.length()==0)
					{
						crd="0";
					}
					strcrd=strcrd+Float.valueOf(crd);
					String deb=buff.substring(k2+21,k3);
					if(deb.length()==0)
					{
						deb="0";
					}
					strdeb=strdeb+Float.valueOf(deb);
					String bal=buff.substring(k4+21,k5);
					if(bal.length()==0)
					{
						bal="0";
					}
					balttl=balttl+Float.valueOf(bal);
					// Skips past the current row so the next search finds the following row's
					// credit cell.
					i=k3+50;
				}
				else
				{
					i=buff.length();
				}
			}
			FileWriter fWriter =new FileWriter(myFile);
			// Rebuilds the totals row stripped earlier and closes the table, so the next call can
			// find the same marker.
			fWriter.write(buff.toString()+"<tr><td colspan=\"2\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total  Amount</b></td><td style=\"color:red\" class=\"td\">"+strcrd+"</td><td style=\"color:red\" class=\"td\">"+strdeb+"</td><td style=\"color:red\" class=\"td\">"+balttl+"</td></tr></table></body></html>");
			fWriter.flush();
			fWriter.close();
		} 
		catch (Exception e) 
		{
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			try
			{
				FileWriter fWriter =new FileWriter(myFile);
				fWriter.write(""+aBuffer);
				fWriter.flush();
				fWriter.close();
				// A file that had no text before is removed, so the next call starts it anew.
				if(aBuffer.length()==0) myFile.delete();
			}
			catch (Exception e2) 
			{
			
			}
		}
	}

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
                        tbal2 = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(tval);
                        newrcd = newrcd
                                + "<tr><td class=\"sno\">1</td>"
                                + "<td class=\"td\">" + getday() + "</td>"
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\"></td>"
                                + "<td class=\"deb\">"
                                + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(tbal2)) + "</td></tr>";
                    }else {
                        float tval=Float.valueOf(cashamt)+Float.valueOf(tbal);
                        tbal2 = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(tval);
                        newrcd = newrcd
                                + "<tr><td class=\"sno\">1</td>"
                                + "<td class=\"td\">" + getday() + "</td>"
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\">"
                                + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"deb\"></td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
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
                        tbal2 = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(tval);
                        buff.replace(scpos, eend, ""
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\"></td>"
                                + "<td class=\"deb\">"
                                + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(tbal2)) + "</td>"
                        );
                    } else {
                        float tval=Float.valueOf(cashamt)+Float.valueOf(tbal);
                        tbal2 = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(tval);
                        buff.replace(scpos, eend, ""
                                + "<td class=\"td\">" + comments + "</td>"
                                + "<td class=\"crd\">"
                                + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(cashamt)) + "</td>"
                                + "<td class=\"deb\"></td>"
                                + "<td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                                .valueOf(tbal2)) + "</td>"
                        );
                    }
                }

            } else {
                float fbal=0;
                // The opening balance is the party balance before this entry, which reaches
                // Cash.html only after this call. For example, a balance of 500 gives a
                // previous-month balance of 500.0.
                if(Float.valueOf(getcashbal(cashpspinner)) !=0){
                    fbal= Float.valueOf(getcashbal(cashpspinner));
                }

                // This row has no crd cell, so the balance loop uses its bal cell only as the
                // starting balance for the first entry.
                String newrcd1="<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td>"
                        +"<td class=\"bal\">"+fbal+"</td></tr>";
                String tbal2="";
                if (cashtype.indexOf("Credit", 0) == -1) {
                    float tval=Float.valueOf(getcashbal(cashpspinner))-Float.valueOf(cashamt);
                    tbal2 = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(tval);
                          newrcd = newrcd
                          + "<tr><td class=\"sno\">1</td>"
                          + "<td class=\"td\">" + getday() + "</td>"
                          + "<td class=\"td\">" + comments + "</td>"
                          + "<td class=\"crd\"></td>"
                          + "<td class=\"deb\">"
                          + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                          .valueOf(cashamt)) + "</td>"
                          + "<td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                          .valueOf(tbal2)) + "</td></tr>";
                }else {
                    float tval= Float.valueOf(cashamt)+Float.valueOf(getcashbal(cashpspinner));
                    tbal2 = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(tval);
                          newrcd = newrcd
                           + "<tr><td class=\"sno\">1</td>"
                           + "<td class=\"td\">" + getday() + "</td>"
                           + "<td class=\"td\">" + comments + "</td>"
                           + "<td class=\"crd\">"
                           + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
                           .valueOf(cashamt)) + "</td>"
                           + "<td class=\"deb\"></td>"
                           + "<td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float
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
                            + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(tcrdval)) + "</td><td style=\"color:red\" class=\"td1\">"
                            + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(tdebval)) + "</td><td style=\"color:red\" class=\"td1\">"
                            + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(totbal)) + "</td></tr></table></body></html>"
            );
            myWriter.flush();
            myWriter.close();

        }catch(Exception ex){
            Toast.makeText(this, ex.toString(),
                    Toast.LENGTH_LONG).show();
            // Restore the previous file content
            try {
                // This writes back the content read before the file was emptied. For a new file
                // that content is empty, and the file is removed so the next entry starts it anew.
                FileWriter myWriter = new FileWriter(pfile);
                myWriter.write(""+aBuffer+"");
                myWriter.flush();
                myWriter.close();
                if(aBuffer.length()==0) pfile.delete();
            }catch(Exception ex1){
            }
        }
    }
/*Code use for mobicash - cash statement ends*/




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
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td></tr>";
                    }
                    else
                    {
                        float bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td></tr>";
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
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>");
                    }
                    else
                    {
                        float bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>");
                    }
                }
            }
            else
            {
                float ball = 0.0f;
                // The previous balance is the carried-over total before this entry, which reaches
                // Cash.html only after this call.
                if (Float.valueOf(getcashbalttl()) != 0.0f) {
                    ball = Float.valueOf(getcashbalttl());
                }

                strcrd = "<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(ball))+"</td></tr>";
                if(cashtype.indexOf("Credit",0)==-1)
                {
                    float bal = Float.valueOf(getcashbal(cashpspinner)) - Float.valueOf(cashamt);
                    cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                    strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td></tr>";
                }
                else
                {
                    float bal = Float.valueOf(cashamt) + Float.valueOf(getcashbal(cashpspinner));
                    cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                    strcrd = strcrd + "<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td></tr>";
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
            fWriter.write(buff.toString() + "<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(strcrds))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(strdebs))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(ttlbal))+"</td></tr></table></body></html>");
            fWriter.flush();
            fWriter.close();
        }
        catch (Exception e)
        {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            try
            {
                // The text read at the start is written back. When the file did not exist before,
                // aBuffer is empty, so the file is removed and the next entry starts it anew.
                FileWriter fWriter = new FileWriter(myFile);
                fWriter.write(""+aBuffer+"");
                fWriter.flush();
                fWriter.close();
                if(aBuffer.length()==0) myFile.delete();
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
            throw new RuntimeException(e);
        }
        // When anything fails, the error goes to the caller, so no bill number is given twice.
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
                    if(k==-1 && bno.indexOf("Extra", 0)==-1)
                    {
                        // A bill missing from the party file is put back, either as a new first
                        // row when the table has no rows or by copying the receipt row before the
                        // first row. The receipt's Extra line is no bill and is not put back.
                        int k1 = buff.indexOf("<tr><td class=\"sno\">", 0);
                        String credit = recebuff.substring(recebuff.indexOf("<td class=\"crd\">",j)+16, recebuff.indexOf("</td><td class=\"deb\">",j));
                        // For example, credit 500 and receipt amount 200 give a debit of 300 and a
                        // balance of 200.
                        Float sumttl = Float.valueOf(credit)  - Float.valueOf(amount);
                        Float balance = Float.valueOf(credit)  - Float.valueOf(sumttl);
                        if(k1==-1)
                        {
                            buff.insert(buff.length(), "<tr><td class=\"sno\">1</td><td class=\"td\">"+bno+"</td><td class=\"crd\">"+credit+"</td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(sumttl)+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(balance)+"</td></tr>");
                        }
                        else
                        {
                            buff.insert(k1, ""+recebuff.substring(j, j1 + 5));
                        }
                    }
                    else if(k!=-1)
                    {
                        // For bills without "Crtn", the receipt amount is subtracted from the
                        // debit and the balance is recomputed as credit minus debit.
                        if(bno.indexOf("Crtn", 0)==-1)
                        {
                            String debit = buff.substring(buff.indexOf("<td class=\"deb\">",k)+16, buff.indexOf("</td><td class=\"bal\">",k));
                            String credit = recebuff.substring(recebuff.indexOf("<td class=\"crd\">",j)+16, recebuff.indexOf("</td><td class=\"deb\">",j));
                            Float fltdebit = Float.valueOf(debit)  - Float.valueOf(amount);
                            Float balance = Float.valueOf(credit)  - Float.valueOf(fltdebit);
                            buff.replace(buff.indexOf("<td class=\"deb\">",k)+16, buff.indexOf("</td></tr>",k), new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(fltdebit)+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(balance));
                        }
                        else
                        {
                            int k1 = buff.lastIndexOf("<tr>", k);
                            // For "Crtn" entries, the matched bill row is removed whole.
                            buff.replace(k1,buff.indexOf("</tr>", k1 + 10) + 5, "");
                        }
                    }

                    // Both statements get a credit of "0". With the month file present and the
                    // description already there, the row is rewritten in place with the same
                    // balance.
                    billcashstd(cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), "Rno:"+Receipt+"Bill:"+bno, "Credit", "0");
                    billcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Rno:"+Receipt+"Bill:"+bno, "Credit", "0");
                    // What this row posted to Cash.html is taken back: the cash paid, or a cheque
                    // return's credit.
                    if(bno.indexOf("Crtn", 0)==-1) cash(cashpspinner.getSelectedItem().toString(), "0", "-"+amount, "0");
                    else cash(cashpspinner.getSelectedItem().toString(), "-"+amount, "0", "0");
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
     * Same counter scheme as getcreditbillno, kept in Company/bill.html; a failure goes to the caller.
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
            throw new RuntimeException(e);
        }
        return ""+ans;
    }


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
                        "<td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(credit))+"</td>" +
                        "<td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(debit))+"</td>" +
                        "<td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(bal))+"</td>" +
                        "</tr>");
            }else{
                // The row is found by the party cell, then the credit value is read between its
                // crd cell opening (16 characters long) and the following deb cell, so this relies
                // on the cells staying in the order party, crd, deb, bal with nothing between
                // them.
                float crd = Float.valueOf(buff.substring(buff.indexOf("<td class=\"crd\">",s1) + 16,buff.indexOf("</td><td class=\"deb\">",s1)));
                crd = crd+Float.valueOf(credit);
                buff.replace(buff.indexOf("<td class=\"crd\">",s1) + 16,buff.indexOf("</td><td class=\"deb\">",s1),""+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(crd));
                float deb = Float.valueOf(buff.substring(buff.indexOf("<td class=\"deb\">",s1) + 16,buff.indexOf("</td><td class=\"bal\">",s1)));
                deb = deb+Float.valueOf(debit);
                buff.replace(buff.indexOf("<td class=\"deb\">",s1) + 16,  buff.indexOf("</td><td class=\"bal\">",s1),""+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(deb));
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
                    buff.replace(buff.indexOf("<td class=\"bal\">", s1) + 16, buff.indexOf("</td></tr>", s1), "" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal1));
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
            ttlcredit = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(strcrd);
            ttldebit = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(strdeb);
            ttlbalstr = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(balttl);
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
                if(status.indexOf("Delete",0)==-1) buff.insert(buff.length(), "<tr><td class=\"sno\">1</td>" +
                        "<td class=\"bno\">"+billno+"</td>" +
                        "<td class=\"bdt\">"+billdate+"</td>" +
                        "<td class=\"pnme\">"+pname+"</td>" +
                        "<td class=\"cno\">"+cno+"</td>" +
                        "<td class=\"cdt\">"+cdate+"</td>" +
                        "<td class=\"cbn\">"+cbank+"</td>" +
                        "<td class=\"rms\">"+remarks+"</td>" +
                        "<td class=\"camt\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount))+"</td>" +
                        "</tr>");
            }else{
                // Walks back from the bill number cell to the start of its row. Replace takes in
                // the row's closing tag, and the new text brings its own.
                j1 = buff.lastIndexOf("<tr>",j+10);
                j2 = buff.indexOf("</tr>",j1+10);
                // Any status that contains "Delete" removes the whole row, including its closing
                // tag, five characters long; every other status overwrites it.
                if(status.indexOf("Delete",0) == -1){
                    buff.replace(j1,j2+5,"<tr><td class=\"sno\">1</td>" +
                            "<td class=\"bno\">"+billno+"</td>" +
                            "<td class=\"bdt\">"+billdate+"</td>" +
                            "<td class=\"pnme\">"+pname+"</td>" +
                            "<td class=\"cno\">"+cno+"</td>" +
                            "<td class=\"cdt\">"+cdate+"</td>" +
                            "<td class=\"cbn\">"+cbank+"</td>" +
                            "<td class=\"rms\">"+remarks+"</td>" +
                            "<td class=\"camt\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount))+"</td>" +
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
                    "<td class=\"td1\"><b>"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl)+"</b></td>" +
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
                Toast.makeText(this,"PartySaleCheque Error",Toast.LENGTH_LONG).show();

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
                if(status.indexOf("Delete",0)==-1) buff.insert(buff.length(), "<tr><td class=\"sno\">1</td>" +
                        "<td class=\"bno\">"+billno+"</td>" +
                        "<td class=\"bdt\">"+billdate+"</td>" +
                        "<td class=\"pnme\">"+pname+"</td>" +
                        "<td class=\"cno\">"+cno+"</td>" +
                        "<td class=\"cdt\">"+cdate+"</td>" +
                        "<td class=\"cbn\">"+cbank+"</td>" +
                        "<td class=\"rms\">"+remarks+"</td>" +
                        "<td class=\"camt\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount))+"</td>" +
                        "</tr>");
            }else{
                j1 = buff.lastIndexOf("<tr>",j+10);
                j2 = buff.indexOf("</tr>",j1+10);
                if(status.indexOf("Delete",0) == -1){
                    buff.replace(j1,j2+5,"<tr><td class=\"sno\">1</td>" +
                            "<td class=\"bno\">"+billno+"</td>" +
                            "<td class=\"bdt\">"+billdate+"</td>" +
                            "<td class=\"pnme\">"+pname+"</td>" +
                            "<td class=\"cno\">"+cno+"</td>" +
                            "<td class=\"cdt\">"+cdate+"</td>" +
                            "<td class=\"cbn\">"+cbank+"</td>" +
                            "<td class=\"rms\">"+remarks+"</td>" +
                            "<td class=\"camt\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount))+"</td>" +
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
                    "<td class=\"td1\"><b>"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl)+"</b></td>" +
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
                Toast.makeText(this,"PartySaleCheque Error",Toast.LENGTH_LONG).show();

            }
        }
    }



	public void cmpsalechequeentry(String billno,String billdate,String pname,String cno,String cbank,String remarks,String camount,String cdate,String Status)
	{
			billno=htmlText(billno);
			billdate=htmlText(billdate);
			pname=htmlText(pname);
			cno=htmlText(cno);
			cbank=htmlText(cbank);
			remarks=htmlText(remarks);
			cdate=htmlText(cdate);

			// Only this one level is created with mkdir, so the CASHBOOK/Mobicash/Company parent
			// must already exist or the later writes fail into the catch block.
			File myFileA=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getyear());
			if(!myFileA.exists()){
				myFileA.mkdir();    }
			// The monthly and yearly cheque reports both live in this Cheque folder.
			File myFileB=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getyear()+"/Cheque");
			if(!myFileB.exists()){
				myFileB.mkdir();    }
			// The monthly file name joins the month and the year, so each month of each year gets
			// its own report.
			File myFile=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getyear()+"/Cheque/"+getmonth()+getyear()+".html");
			// Catchstr keeps the file text as it was before any change, so the catch block can
			// write it back if anything fails.
			StringBuffer buff = new StringBuffer("");
			String Catchstr="";
			try {

		   // A new report starts from a header and an empty Total row, giving the same shape as a
		   // report that was read back from disk.
		   if(!myFile.exists()){
			buff=new StringBuffer("");
			buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"+
					"<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.td1{border:0.1em solid #E1E1E1;text-align:right}.bdt{border:0.1em solid #E1E1E1;text-align:center}"+
					".table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1;text-align:center}"+
					".sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.pnme{border:0.1em solid #E1E1E1}.rdt{border:0.1em solid #E1E1E1}.cno{border:0.1em solid #E1E1E1}"+
					".cnam{border:0.1em solid #E1E1E1}.cdt{border:0.1em solid #E1E1E1}.cbn{border:0.1em solid #E1E1E1}.rms{border:0.1em solid #E1E1E1}.camt{border:0.1em solid #E1E1E1;text-align:right}"+
					"</style></head>"+
					"<body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">"+
					"<tr><th colspan=\"9\">Company Received Cheque Report</th></tr>"+
					"<tr><th colspan=\"9\">Date Month:"+getmonth()+"/"+getyear()+"</th></tr>"+
					"<tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Company Name</th><th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th><th>Cheque Amount</th></tr>"+
					"<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td>"+
					"</table>");
 			  	Catchstr=buff.toString();

		   }else{ buff=new StringBuffer(getfile(""+myFile.toString()));
		   Catchstr=buff.toString();
		       // The file is emptied here before the new text is built, so from now on the catch
		       // block is what puts the old text back on failure.
		       myFile.delete();myFile.createNewFile();}

		    // strip the old total row; it is rebuilt below
		    int h1=buff.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:",0);
		    if(h1!=-1)
		    buff.replace(h1, buff.length(),"");

		    int i,s1,j,j1,j2;
		   // billno was escaped above, so it is matched against the escaped text stored in earlier
		   // rows.
		   j=buff.indexOf("<td class=\"bno\">"+billno+"</td>");
				// A receipt number not yet in the report adds a new row at the end, unless
				// Status says Delete.
				if(j==-1) {
			if(Status.indexOf("Delete",0)==-1) buff.insert(buff.length(), "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount))+"</td></tr>");
				} else {

					// j points into the bno cell, so searching back from j+10 finds the <tr> that
					// opens the row holding it.
					j1=buff.lastIndexOf("<tr>",j+10);
					j2=buff.indexOf("</tr>",j1+10);
					// Any Status that contains "Delete" removes the row; any other Status rewrites
					// it in place.
					if(Status.indexOf("Delete",0)==-1)
					{
					  buff.replace(j1, j2 + 5, "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount))+"</td></tr>");
					}else{
						// j2+5 also takes out the five characters of "</tr>", so no row end is
						// left behind.
						buff.replace(j1,j2+5, "");
					}
				}

			// renumber the serial column
			int sni=1;
			// Every row is written with serial 1 and then numbered again here in document order,
			// so serials stay 1..n after an insert or a delete. Example: after the second of three
			// rows is deleted, the rows that are left read 1 and 2.
			for( i=0;i<buff.length();i++) {
			 s1=buff.indexOf("<td class=\"sno\">",i);
			   if(s1!=-1){
				int s2=buff.indexOf("</td>",s1);
				if(sni!=0) {
				buff.replace(s1, s2+5,"<td class=\"sno\">"+sni+"</td>");
				sni++;
				// Going on from s2 skips the cell that was just rewritten, so each serial cell is
				// changed once.
				i=s2;
				}else{
					i = buff.length();
				}
			   } else {
				i = buff.length();
			   }
			}

			// sum the cheque amounts
			float ttl=0;
			// The total is added up again from every amount cell rather than kept as a running
			// figure, so edits and deletes are always reflected.
			for( i=0;i<buff.length();i++)
			{
			 s1=buff.indexOf("<td class=\"camt\">",i);
			   if(s1!=-1){
				int s2=buff.indexOf("</td></tr>",s1);
				// 17 is the length of <td class="camt">, so the substring is the formatted amount
				// alone. Example: "1234.50" adds 1234.5. A value such as ".50" from the ##.00
				// format also parses.
				ttl=ttl+Float.valueOf(buff.substring(s1+17, s2));
				i=s2;
			   } else {
				i = buff.length();
			   }
			}

			FileWriter fWriter = new FileWriter(myFile);
			// The Total row that was removed above is written back here with the new sum, which
			// keeps it as the last row.
			fWriter.write((buff.toString()+"<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl))+"</b></td></tr></table></body></html>"));
			fWriter.flush();
			fWriter.close();


				} catch (Exception e) {
					try {
						FileWriter fWriter = new FileWriter(myFile);
						fWriter.write(""+Catchstr+"");
						fWriter.flush();
						fWriter.close();
						// 1 is passed as the Toast duration. The same message is used for the
						// monthly and the yearly report.
						Toast.makeText(MainActivity.this, "SaleCheque Error", Toast.LENGTH_LONG).show();
					} catch (Exception e1) {
						Toast.makeText(MainActivity.this,"SaleCheque Error",Toast.LENGTH_LONG).show();
					}
				}

			// The yearly report repeats the monthly steps on one file per year, so each entry is
			// kept in both reports.
			File file2=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getyear()+"/Cheque/"+getyear()+".html");
			StringBuffer buff2 = new StringBuffer("");
			String Catchstr2="";
			try {

		   if(!file2.exists()){
			buff2=new StringBuffer("");
 			  buff2.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"+
					"<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.td1{border:0.1em solid #E1E1E1;text-align:right}.bdt{border:0.1em solid #E1E1E1;text-align:center}"+
					".table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1;text-align:center}"+
					".sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.pnme{border:0.1em solid #E1E1E1}.rdt{border:0.1em solid #E1E1E1}.cno{border:0.1em solid #E1E1E1}"+
					".cnam{border:0.1em solid #E1E1E1}.cdt{border:0.1em solid #E1E1E1}.cbn{border:0.1em solid #E1E1E1}.rms{border:0.1em solid #E1E1E1}.camt{border:0.1em solid #E1E1E1;text-align:right}"+
					"</style></head>"+
					"<body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">"+
					"<tr><th colspan=\"9\">Company Received Cheque Report</th></tr>"+
					"<tr><th colspan=\"9\">Date Year: "+getyear()+"</th></tr>"+
					"<tr><th>No</th><th>Receipt No</th><th>Receipt Date</th><th>Company Name</th><th>Cheque No</th><th>Cheque Date</th><th>Cheque Bank On</th><th>Remarks</th><th>Cheque Amount</th></tr>"+
					"<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td>"+
					"</table>");
			  	Catchstr2=buff2.toString();

		   }else{ buff2=new StringBuffer(getfile(""+file2.toString()));
		   Catchstr2=buff2.toString();
		       file2.delete();file2.createNewFile();}

		    int h1=buff2.indexOf("<tr><td colspan=\"8\" class=\"td1\"><b>Total:",0);
		    if(h1!=-1)
		    buff2.replace(h1, buff2.length(),"");

		    int i,s1,j,j1,j2;
		   j=buff2.indexOf("<td class=\"bno\">"+billno+"</td>");
				if(j==-1) {
				if(Status.indexOf("Delete",0)==-1) buff2.insert(buff2.length(), "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)))+"</td></tr>");
				} else {

					j1=buff2.lastIndexOf("<tr>",j+10);
					j2=buff2.indexOf("</tr>",j1+10);
					if(Status.indexOf("Delete",0)==-1)
					{
					  buff2.replace(j1, j2 + 5, "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(camount)))+"</td></tr>");
					}else{
					buff2.replace(j1,j2+5, "");
					}
				}
			int sni=1;
			for( i=0;i<buff2.length();i++) {
			 s1=buff2.indexOf("<td class=\"sno\">",i);
			   if(s1!=-1){
				int s2=buff2.indexOf("</td>",s1);
				if(sni!=0) {
				buff2.replace(s1, s2+5,"<td class=\"sno\">"+sni+"</td>");
				sni++;
				i=s2;
				}else{
					i = buff2.length();
				}
			   } else {
				i = buff2.length();
			   }
			}

			float ttl=0;
			for( i=0;i<buff2.length();i++)
			{
			 s1=buff2.indexOf("<td class=\"camt\">",i);
			   if(s1!=-1){
				int s2=buff2.indexOf("</td></tr>",s1);
				ttl=ttl+Float.valueOf(buff2.substring(s1+17, s2));
				i=s2;
			   } else {
				i = buff2.length();
			   }
			}

			FileWriter fWriter = new FileWriter(file2);
			fWriter.write((buff2.toString()+"<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(ttl))+"</b></td></tr></table></body></html>"));
			fWriter.flush();
			fWriter.close();


				} catch (Exception e) {
					try {
						FileWriter fWriter = new FileWriter(file2);
						fWriter.write(""+Catchstr2+"");
						fWriter.flush();
						fWriter.close();
						Toast.makeText(MainActivity.this, "SaleCheque Error", Toast.LENGTH_LONG).show();
					} catch (Exception e1) {
						Toast.makeText(MainActivity.this,"SaleCheque Error",Toast.LENGTH_LONG).show();
					}
				}

		}

	/**
	 * This keeps one cash-entry table, keyed by receipt number. A matching row is replaced, or
	 * removed when type contains "Delete".
	 */
	public void cmpsavecashentry(String rno,String rdate,String pcode,String pname,String cashtype,String amount,String Cno,String Cdate,String Bname,String remarks,String type)
	{
		// The text fields are escaped so the values cannot add markup to the page or break the
		// class markers that later searches look for. amount is only parsed as a number.
		rno=htmlText(rno);
		rdate=htmlText(rdate);
		pcode=htmlText(pcode);
		pname=htmlText(pname);
		cashtype=htmlText(cashtype);
		Cno=htmlText(Cno);
		Cdate=htmlText(Cdate);
		Bname=htmlText(Bname);
		remarks=htmlText(remarks);

		File file=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/CashSave.html");
		StringBuffer buff = new StringBuffer("");
		String Catchstr="";
		try {

		   if(!file.exists()){
			buff=new StringBuffer("");
			buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"+
					"<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1;text-align:center}"+
					".sno{border:0.1em solid #E1E1E1}.rno{border:0.1em solid #E1E1E1}.rdate{border:0.1em solid #E1E1E1}.pcode{border:0.1em solid #E1E1E1}.pname{border:0.1em solid #E1E1E1}.ctype{border:0.1em solid #E1E1E1}"+
					".cheque{border:0.1em solid #E1E1E1}.cdate{border:0.1em solid #E1E1E1}.amount{border:0.1em solid #E1E1E1;text-align:right}.cbank{border:0.1em solid #E1E1E1}.remarks{border:0.1em solid #E1E1E1}"+
					"</style></head>"+
					"<body bgcolor=\"#FFFFFF\"><table style=\"font-size:15px;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">"+
					"<tr><th colspan=\"11\">Cash Entry</th></tr>"+
					"<tr><th>Receipt No</th><th>Receipt Date</th><th>Party Code</th><th>Company Name</th><th>Cash Type</th><th>Cheque No</th><th>Cheque Date</th><th>Cheque Amount</th><th>Cheque Bank</th><th>Remarks</th></tr>"+
					"</table>");
			Catchstr=buff.toString();
		   }else{ buff=new StringBuffer(getfile(""+file.toString()));
		   Catchstr=buff.toString();
		       file.delete();file.createNewFile();}
		    // The closing tag is cut off so new rows go inside the table. If there is no </table>,
		    // the replace throws and control goes to the catch block.
		    buff.replace(buff.indexOf("</table>",0), buff.length(),"");
		    int j=buff.indexOf("<td class=\"rno\">"+rno+"</td>");
		   if(j==-1) {
			// The amount is stored with two decimal places, e.g. 7.5 is written as "7.50".
			buff.insert(buff.length(),"<tr><td class=\"rno\">"+rno+"</td><td class=\"rdate\">"+rdate+"</td><td class=\"pcode\">"+pcode+"</td><td class=\"pname\">"+pname+"</td><td class=\"ctype\">"+cashtype+"</td><td class=\"cheque\">"+Cno+"</td><td class=\"cdate\">"+Cdate+"</td><td class=\"amount\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(amount))+"</td><td class=\"cbank\">"+Bname+"</td><td class=\"remarks\">"+remarks+"</td></tr>");

		   } else {
			int j1=buff.lastIndexOf("<tr>",j+10);
			int j2=buff.indexOf("</tr>",j1+10);
			if(type.indexOf("Delete",0)==-1)
			{
			  buff.replace(j1, j2 + 5, "<tr><td class=\"rno\">"+rno+"</td><td class=\"rdate\">"+rdate+"</td><td class=\"pcode\">"+pcode+"</td><td class=\"pname\">"+pname+"</td><td class=\"ctype\">"+cashtype+"</td><td class=\"cheque\">"+Cno+"</td><td class=\"cdate\">"+Cdate+"</td><td class=\"amount\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(amount))+"</td><td class=\"cbank\">"+Bname+"</td><td class=\"remarks\">"+remarks+"</td></tr>");
			}else{
			  buff.replace(j1,j2+5, "");
			}
		   }

		FileWriter fWriter = new FileWriter(file);
		// The closing tags cut off above are added back after the rows.
		fWriter.write((buff.toString()+"</table></body></html>"));
		fWriter.flush();
		fWriter.close();
		} catch (Exception e) {
			try {
				FileWriter fWriter = new FileWriter(file);
				fWriter.write(""+Catchstr+"");
				fWriter.flush();
				fWriter.close();
				Toast.makeText(MainActivity.this, "Saleentry Error", Toast.LENGTH_LONG).show();
			} catch (Exception e1) {
				Toast.makeText(MainActivity.this,"Saleentry Error",Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * This keeps one file per receipt with a row for each bill, holding its credit, debit and
	 * balance, each formatted to two decimals.
	 */
	public void cmpreceipt(String billno,String crd,String deb,String bal,String receipt)
	{
		billno=htmlText(billno);

		String trystr="";

		StringBuffer buff = new StringBuffer("");
		String aBuffer = "";
		// The CashReceipt folder is made one level deep, under the Company folder, which must
		// already exist.
		File myFileA=new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/CashReceipt");
		if(!myFileA.exists()){
			myFileA.mkdir();    }

		File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/CashReceipt/"+receipt+".html");
		try {
		   if(myFile.exists()) {
			 FileInputStream fIn = new FileInputStream(myFile);
			 BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
			 String aDataRow = "";
			// Each line is read and a newline added back, so the saved text keeps its line breaks.
			while ((aDataRow = myReader.readLine()) != null)
				aBuffer += aDataRow +"\n";
				myReader.close();
				// The receipt file is emptied before the new text is written, and trystr holds the
				// old text for the catch block.
				myFile.delete();myFile.createNewFile();
			buff=new StringBuffer(aBuffer);
			trystr=buff.toString();
                    } else {
				buff.insert(0, "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"+
				"<style>th{border:0.1em solid #E1E1E1;color:#457DD7;text-align:center;}.table{border:0.1em solid #E1E1E1}.td{border:0.1em solid #E1E1E1}.crd{border:0.1em solid #E1E1E1}.deb{border:0.1em solid #E1E1E1}"+
				".bal{border:0.1em solid #E1E1E1}.sno{border:0.1em solid #E1E1E1}.bno{border:0.1em solid #E1E1E1}.amt{border:0.1em solid #E1E1E1}"+
				"</style></head>"+
				"<body bgcolor=\"#FFFFFF\"><table style=\"font-size:14px; font-color:#323232;\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">"+
				"<tr><th colspan=\"3\">Receipt Bill</th></tr>"+
				"<tr><th>Sno</th><th>Billno</th><th>Credit</th><th>Debit</th><th>Balance</th></tr>"+
				"</table>");
 				trystr=buff.toString();
		         }

			int k1,j1,j2;
			// Everything from </table> onward is dropped so that rows can be added at the end. The
			// closing tags are written again below.
			int h=buff.indexOf("</table>",0);
			buff.replace(h,buff.length(),"");

			k1=buff.indexOf("<td class=\"td\">"+billno+"</td>");
			if(k1==-1) {
				buff.insert(buff.length(), "<tr><td class=\"sno\">"+buff.toString().split("<td class=\"sno\">",-1).length+"</td><td class=\"td\">"+billno+"</td><td class=\"crd\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(crd)))+"</td><td class=\"deb\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(deb)))+"</td><td class=\"bal\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(bal)))+"</td></tr>");
			} else {
				j1=buff.lastIndexOf("<tr>",k1+10);
				j2=buff.indexOf("</tr>",j1+10);
				buff.replace(k1, j2 + 5, "<td class=\"td\">"+billno+"</td><td class=\"crd\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(crd)))+"</td><td class=\"deb\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(deb)))+"</td><td class=\"bal\">"+(new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(bal)))+"</td></tr>");
			}
			FileWriter fWriter = new FileWriter(myFile);
			fWriter.write((buff.toString()+"</table></body></html>"));
			fWriter.flush();
			fWriter.close();

		} catch (Exception e) {
			// Here the exception text itself is shown, and then the text saved in trystr is
			// written back.
			Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
			try {
			FileWriter fWriter = new FileWriter(myFile);
			fWriter.write(""+trystr+"");
			fWriter.flush();
			fWriter.close();
			} catch (Exception e1) {
			}
		}


	}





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
                                    // A negative balance is an advance. The row is dropped, amt keeps
                                    // what is left of the payment, and ng keeps the advance size for
                                    // the next row's debit.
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
                                buff.replace(d1 ,d2+5,"");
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
                // A file that had no text before is removed, so the next call starts it anew.
                if (aBuffer.length()==0) myFile.delete();
            } catch (Exception e1) {
            }
        }
    }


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
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                        str +="<tr>" +
                                "<td class=\"sno\">1</td>" +
                                "<td class=\"td\">"+getday()+"</td>" +
                                "<td class=\"td\">"+comments+"</td>" +
                                "<td class=\"crd\"></td>" +
                                "<td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td>" +
                                "<td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>" +
                                "</tr>";
                    }
                    else
                    {
                        bal = Float.valueOf(cashamt)+Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                        str +="<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td>" +
                                "<td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td>" +
                                "<td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>" +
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
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>");
                    }
                    else
                    {

                        bal = Float.valueOf(cashamt)+Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                        buff.replace(k1, k2, "<td class=\"td\">"+comments+"</td><td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>");
                    }

                }


            }else{

                float ball =0;
                // With no file for this month, the opening figure is cmpgetcashbal before this entry,
                // which reaches Cash.html only after this call.
                if(Float.valueOf(cmpgetcashbal(cashpspinner))!=0)
                    ball = Float.valueOf(cmpgetcashbal(cashpspinner));
                // This balance is written as a raw float, not in "##.00" format. The later
                // recompute pass reads it as the seed balance.
                str = "<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td>" +
                        "<td class=\"bal\">"+ball+"</td>" +
                        "</tr>";

                float bal;
                String cashbal="";
                if(cashtype.indexOf("Credit", 0)==-1)
                {
                    bal =Float.valueOf(cmpgetcashbal(cashpspinner))-Float.valueOf(cashamt);
                    cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                    str +="<tr>" +
                            "<td class=\"sno\">1</td>" +
                            "<td class=\"td\">"+getday()+"</td>" +
                            "<td class=\"td\">"+comments+"</td>" +
                            "<td class=\"crd\"></td>" +
                            "<td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td>" +
                            "<td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>" +
                            "</tr>";
                }
                else
                {
                    bal = Float.valueOf(cashamt)+Float.valueOf(cmpgetcashbal(cashpspinner));
                    cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                    str +="<tr><td class=\"sno\">1</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+"</td>" +
                            "<td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td>" +
                            "<td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td>" +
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
                    "<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(strcrd1)) + "</td><td style=\"color:red\" class=\"td1\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(strdeb1)) + "</td><td style=\"color:red\" class=\"td1\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(ttlbal)) + "</td></tr>" +
                    "</table></body></html>");
            fWriter.flush();
            fWriter.close();
        }catch(Exception e){Toast.makeText(MainActivity.this,
                    e.toString(),Toast.LENGTH_LONG).show();
            // restore the original file contents
            try{FileWriter fWriter= new FileWriter(myFile);
                // The file is restored from the text read at the start. If the file did not exist,
                // aBuffer is empty and the file is removed, so the next entry starts it anew.
                fWriter.write(""+aBuffer+"");
                fWriter.flush();
                fWriter.close();
                if(aBuffer.length()==0) myFile.delete();}catch (Exception el){}


        }

    }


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
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        // The serial number 1 is a placeholder; the loop below renumbers every
                        // row.
                        str = "" + str + "<tr><td class=\"sno\">" + 1 + "</td><td class=\"td\">" + getday() + "</td><td class=\"td\">" + comments +
                                "</td><td class=\"crd\"></td><td class=\"deb\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal)) + "</td></tr>";
                    }
                    else
                    {
                        bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        str = "" + str + "<tr><td class=\"sno\">" + 1 + "</td><td class=\"td\">" + getday() + "</td><td class=\"td\">" + comments +
                                "</td><td class=\"crd\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt)) + "</td><td class=\"deb\"></td><td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal)) + "</td></tr>";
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
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">" + comments + "</td>" + "<td class=\"crd\"></td><td class=\"deb\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt)) + "</td><td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal)) + "</td>");
                    }
                    else
                    {
                        bal = Float.valueOf(cashamt) + Float.valueOf(bals);
                        cashbal = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                        buff.replace(k1, k2, "<td class=\"td\">" + comments + "</td>" + "<td class=\"crd\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt)) + "</td><td class=\"deb\"></td><td class=\"bal\">" + new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal)) + "</td>");

                    }
                }

            }
            else
            {
                float bal=0;
                // The previous month balance is cmpgetcashbalttl() before this entry. When the
                // total is zero, ball stays 0 and the row shows ".00".
                if(Float.valueOf(cmpgetcashbalttl())!=0)
                {
                    ball=Float.valueOf(cmpgetcashbalttl());
                }

                // This row has a balance cell but no credit cell, so the balance pass below treats
                // it as the starting balance.
                str="<tr><td class=\"td\" colspan=\"5\" align=\"right\">Previous Month Balance</td><td class=\"bal\">"+ new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(ball))+"</td></tr>";
                if(cashtype.indexOf("Credit",0)==-1)
                { bal=Float.valueOf(cmpgetcashbal(cashpspinner))-Float.valueOf(cashamt);
                    cashbal=new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);
                    str=""+str+"<tr><td class=\"sno\">"+1+"</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+
                            "</td><td class=\"crd\"></td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf( cashamt))+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td></tr>";
                }
                else
                {
                    bal=Float.valueOf(cashamt)+Float.valueOf(cmpgetcashbal(cashpspinner));
                    cashbal=new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(bal);

                    str=""+str+"<tr><td class=\"sno\">"+1+"</td><td class=\"td\">"+getday()+"</td><td class=\"td\">"+comments+
                            "</td><td class=\"crd\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashamt))+"</td><td class=\"deb\"></td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(cashbal))+"</td></tr>";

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
            fWriter.write(buff.toString()+"<tr><td colspan=\"3\" style=\"color:red\" class=\"td\" align=\"right\"><b>Total Collection Amount</b></td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(strcrd))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(strdeb))+"</td><td style=\"color:red\" class=\"td1\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(Float.valueOf(ttlbal))+"</td></tr></table></body></html>");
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
                if(aBuffer.length()==0) myFile.delete();
            }
            catch (Exception eS)
            {

            }
        }
    }


    /**
     * The counter file holds a single "<td>n</td>". Each call stores n+1 and returns it, so the
     * first call on a new file returns 1. If reading or writing fails, the error goes to the
     * caller, so no bill number is given twice.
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
            throw new RuntimeException(e);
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
                    // The receipt's Extra line stands in the party file as its advance row.
                    if(bno.indexOf("Extra",0)!=-1) k=buff.indexOf("<td class=\"td\">Receipt:"+Receipt+"</td>",0);
                    if(k==-1 && bno.indexOf("Extra",0)==-1)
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
                            buff.insert(buff.length(),"<tr><td class=\"sno\">1</td><td class=\"td\">"+bno+"</td><td class=\"crd\">"+credit+"</td><td class=\"deb\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(sumttl)+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(balance)+"</td></tr>");
                        }
                        else
                        {
                            buff.insert(k1,""+recebuff.substring(j,j1+5));
                        }

                    }
                    else if(k!=-1)
                    {   if (bno.indexOf("Crtn", 0) == -1 && bno.indexOf("Extra", 0) == -1)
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

                        buff.replace(buff.indexOf("<td class=\"deb\">",k)+16,buff.indexOf("</td></tr>",k),new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(fltdebit)+"</td><td class=\"bal\">"+new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US)).format(balance));
                    }
                    else
                    {
                        // For bill numbers containing "Crtn", and for the advance row of an Extra
                        // line, the matched row of the party file is removed whole instead.
                        k1=buff.lastIndexOf("<tr>",k);
                        buff.replace(k1,buff.indexOf("</tr>",k1+10)+5,"");
                    }



                    }
                    // The amount "0" with "Credit" adds a line to both statements without changing
                    // the credit total. The description ties the line to this receipt and bill.
                    this. cmpbillcashstd(cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), "Rno:" + Receipt + "Bill:" + bno, "Credit", "0");
                    this.cmpbillcashstdmonthwise(cashpspinner.getSelectedItem().toString(), "Rno:"+Receipt+"Bill:"+bno, "Credit", "0");
                    // What this row posted to Cash.html is taken back: the cash paid, or a cheque
                    // return's credit.
                    if(bno.indexOf("Crtn",0)==-1) cmpcash(cashpspinner.getSelectedItem().toString(),"0","-"+amount,"0");
                    else cmpcash(cashpspinner.getSelectedItem().toString(),"-"+amount,"0","0");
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

            if(cashtypespinner.getSelectedItem().toString().indexOf("Cheque",0)!=-1)
            {
                this.cmpsalechequeentry(Receipt, getdate(), cashpspinner.getSelectedItem().toString(), cashchequeno.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), cashamount.getText().toString(), cashdate.getText().toString(), "Delete");
                this.cmppartysalechequeentry(Receipt, getdate(), cashpartycode.getText().toString(), cashchequeno.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), "" + cashamount.getText().toString(), cashpartycode.getText().toString(), cashdate.getText().toString(), "Delete");
            }


            this.cmpsavecashentry(Receipt, getdate(), cashpartycode.getText().toString(), cashpspinner.getSelectedItem().toString(), cashtypespinner.getSelectedItem().toString(), cashamount.getText().toString(), cashchequeno.getText().toString(), cashdate.getText().toString(), cashbankname.getText().toString(), cashremarks.getText().toString(), "Delete");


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


    // Writes the encrypted record to the cash-book file: a non-empty m rewrites the whole record,
    // otherwise only the tp, the rm or the td/th part is replaced.
    public void getsave(String Ans, String C, String m, String p, String R){
        try {
            File myFile = new File(Environment.getExternalStorageDirectory()+ "/Android/data/cashbookd.html");
            StringBuffer buff = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+ "/Android/data/cashbookd.html"));
            if (m.length()!=0){
                buff.replace(0,buff.length(),"<td>"+AESHelper.encrypt(Ans,"AES_KEY_PLACEHOLDER")+"</td><th>"+AESHelper.encrypt(C,"AES_KEY_PLACEHOLDER")+"</th><tm>"+AESHelper.encrypt(getBackupFolderName(),"AES_KEY_PLACEHOLDER")+"</tm><tp>"+AESHelper.encrypt(p,"AES_KEY_PLACEHOLDER")+"</tp><rm>"+AESHelper.encrypt("F","AES_KEY_PLACEHOLDER")+"</rm>");
            }else if (p.length()!=0){
                buff.replace(buff.indexOf("<tp>", 0), buff.indexOf("</tp>", 0), "<tp>" + AESHelper.encrypt(p,"AES_KEY_PLACEHOLDER"));
            } else if (R.length()!=0){
                buff.replace(buff.indexOf("<rm>", 0), buff.indexOf("</rm>", 0), "<rm>" + AESHelper.encrypt(R,"AES_KEY_PLACEHOLDER"));
            }else {
                buff.replace(0, buff.indexOf("<tm>", 0), "<td>" + AESHelper.encrypt(Ans,"AES_KEY_PLACEHOLDER") + "</td><th>" + AESHelper.encrypt(C,"AES_KEY_PLACEHOLDER") + "</th><rm>" + AESHelper.encrypt("F","AES_KEY_PLACEHOLDER") + "</rm>");
            }
            FileWriter fWriter = new FileWriter(myFile);
            fWriter.write(buff.toString());
            fWriter.flush();
        }catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Back key: terminates the process once cmn1 marks the app as expired.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                if (cmn1.indexOf("expiry",0)!=-1) {
                    hideSoftkeyboard(this);
                    int pid = android.os.Process.myPid();
                    android.os.Process.killProcess(pid);
                    System.exit(0);
                }
                hideSoftkeyboard(this);
                break;

        }

        return true;

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();


        return super.onOptionsItemSelected(item);
    }
}
