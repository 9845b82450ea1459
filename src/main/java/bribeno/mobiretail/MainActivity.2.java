package bribeno.mobiretail;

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
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * Main screen of the app. onCreate finds the views, reads the stored login data
 * and wires up the click and text listeners for login, masters, party and company
 * records, cash and credit entry, cash reports and password change.
 */
public class MainActivity extends AppCompatActivity {
    LinearLayout startpage,loginpage,mdipage,expirepage,setingpage,passpage,masterpage,partypage,cmppage,cmdipage,creditpage,cashentry,cprptpage;
    WebView pnameWebView,cnameWebView,expiryweb,creditWebview1,cashrWebview1,cashWebview1;
    EditText pcodetxt,pnametxt,phonetxt,paddtxt,crpcode,cryear,paddtin,creditpartycode,creditamount,creditsno,cashamount,
            cashpartycode,cashsno,cashchequeno,cashdate,cashbankname,cashremarks,cnametxt,cphonetxt,caddtxt,cnamecode;
    Button call,forgot,cashrviewbtn,cashrprintbtn,cashremailbtn,creditdelbtn,creditsavebtn,creditexitbtn,creditfindbtn,
            lgnbtn,cen,main2,main4,main8,main10,main12,main11,pnmsave,pnmvew,pnmexit,pnmdelete,pnmedit,mas2,
            mas3,mas4,cnmsave,cnmvew,cnmdelete,cnmexit,cashentrybtn,creditentrybtn,cashstdbutton,cashchequebutton,cashfindbtn,
            cnmedit,pbtn1,pbtn2,cashexitbtn,cashrexitbtn,cashdelbtn,cashsavebtn,casheditbtn,expiryack,expiryexit,
            outstand,backup;
    EditText uid,pass,ptxt1,ptxt2;
    CheckBox check,Cashprrptmonth,Cashprrptyear;
    String cmn="l",cmn1="l",edc="Save",box="";Spinner cashreportnamespinner,cashpspinner,creditpspinner,cashrtspinner,cashtypespinner;
    File myInternalFile;ArrayAdapter<String> arypartyname,arycmpname;
    String Receipt="",filename="demo.txt",filepath="datafile";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        creditpage=(LinearLayout)findViewById(R.id.Credit);
        cmppage=(LinearLayout)findViewById(R.id.addcmp);
        cashentry=(LinearLayout)findViewById(R.id.cash);
        partypage=(LinearLayout)findViewById(R.id.addparty);
        mdipage=(LinearLayout)findViewById(R.id.Mainmenu);
        expirepage=(LinearLayout)findViewById(R.id.expire);
        setingpage=(LinearLayout)findViewById(R.id.setting);
        passpage=(LinearLayout)findViewById(R.id.password);
        startpage=(LinearLayout)findViewById(R.id.startup);
        masterpage=(LinearLayout)findViewById(R.id.master);
        loginpage=(LinearLayout)findViewById(R.id.login);
        cmdipage=(LinearLayout)findViewById(R.id.cmain);
        cprptpage=(LinearLayout)findViewById(R.id.cashrpt);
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
            } }catch (Exception e1){
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            Toast.makeText(MainActivity.this,"Enable All Permission",Toast.LENGTH_SHORT).show();
        }
        cashreportnamespinner=(Spinner)findViewById(R.id.cashreportnamespinner);
        cashpspinner=(Spinner)findViewById(R.id.cashpname);
        creditpspinner=(Spinner)findViewById(R.id.creditpnamespinner);
        Animation anim1 = new AlphaAnimation(0.0f, 1.0f);
        anim1.setDuration(400);
        anim1.setStartOffset(100);
        anim1.setRepeatMode(Animation.REVERSE);
        anim1.setRepeatCount(Animation.INFINITE);
        loginpage.setVisibility(View.VISIBLE);MainActivity.hideSoftkeyboard(this);
        lgnbtn=(Button)findViewById(R.id.lbtn1);cen=(Button)findViewById(R.id.lbtn2);
        call=(Button)findViewById(R.id.call);forgot=(Button)findViewById(R.id.forgot);
        uid=(EditText)findViewById(R.id.uname);uid.setEnabled(false);
        pass=(EditText)findViewById(R.id.upass);check=(CheckBox)findViewById(R.id.checkBox1);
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
        cen.setOnClickListener(new View.OnClickListener() {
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
                    StringBuffer sri = new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/Android/cashd/bookd.html"));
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
        expiryack=(Button)findViewById(R.id.act1);expiryexit=(Button)findViewById(R.id.act2);
        expiryweb=(WebView) findViewById(R.id.WebRenewal);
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
        main2=(Button)findViewById(R.id.mdibutton2);
        main4=(Button)findViewById(R.id.mdibutton4);
        main8=(Button)findViewById(R.id.mdibutton8);
        main10=(Button)findViewById(R.id.mdibutton10);
        main11=(Button)findViewById(R.id.mdibutton11);
        main12=(Button)findViewById(R.id.mdibutton12);backup=(Button)findViewById(R.id.backup);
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
        pnmsave=(Button)findViewById(R.id.partysvbtn);pnmvew=(Button)findViewById(R.id.partyvwbtn);pnmexit=(Button)findViewById(R.id.partyexbtn);
        pnmdelete=(Button)findViewById(R.id.partydelbtn);pnmedit=(Button)findViewById(R.id.pdedit);
        pcodetxt=(EditText)findViewById(R.id.addpcode);pnametxt=(EditText)findViewById(R.id.addpname);
        phonetxt=(EditText)findViewById(R.id.addphone);paddtxt=(EditText)findViewById(R.id.addaddress);
        paddtin=(EditText)findViewById(R.id.addtin);pnameWebView=(WebView)findViewById(R.id.pnamewebview);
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
                                    File dir3b = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Party");
                                    if (!dir3b.exists()) {
                                        dir3b.mkdir();
                                    }
                                    File dir3c = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Party/" + pcodetxt.getText().toString());
                                    if (!dir3c.exists()) {
                                        dir3c.mkdir();
                                    }
                                    File dir3d = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Party/" + pcodetxt.getText().toString() + "/Cashstd");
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
                        File dir3a = new File("" + Environment.getExternalStorageDirectory()+"/CASHBOOK/MobiCash/Party/" + s + "");
                        deleteDirectory(dir3a);
                        File dir4 = new File("" + Environment.getExternalStorageDirectory() + "/CASHBOOK/Party/" + s + "");
                        deleteDirectory(dir4);
                        myFile.delete();myFile.createNewFile();FileWriter fWriter = new FileWriter(myFile);
                        fWriter.write(buff.toString());fWriter.flush();fWriter.close();
                        test2(""+myFile.toString());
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
        cnmsave=(Button)findViewById(R.id.cmpsvbtn);cnmvew=(Button)findViewById(R.id.cmpvwbtn);cnmdelete=(Button)findViewById(R.id.cmpdelbtn);
        cnmexit=(Button)findViewById(R.id.cmpexbtn);cnmedit=(Button)findViewById(R.id.pcfind);cnametxt=(EditText)findViewById(R.id.addcname);
        cphonetxt=(EditText)findViewById(R.id.addcphone);caddtxt=(EditText)findViewById(R.id.addcaddress);cnamecode=(EditText)findViewById(R.id.pccode);
        cnameWebView=(WebView)findViewById(R.id.cnamewebview);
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
                        File dir3a = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Company");
                        if (!dir3a.exists()) {
                            dir3a.mkdir();}
                        File dir3b = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Company/" + cnamecode.getText().toString());
                        if (!dir3b.exists()) {dir3b.mkdir();}
                        File dir3c = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Company/" + cnamecode.getText().toString()+"/Cashstd");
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
                        File dir3a = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/MobiCash/Company/" + cnamecode.getText().toString());
                        deleteDirectory(dir3a);
                        File dir3b = new File(Environment.getExternalStorageDirectory() + "/CASHBOOK/Company/" + cnamecode.getText().toString());
                        deleteDirectory(dir3b);
                        test3(""+myFile.toString());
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
        mas2=(Button)findViewById(R.id.master2);mas3=(Button)findViewById(R.id.master3);mas4=(Button)findViewById(R.id.master4);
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
        cashentrybtn=(Button)findViewById(R.id.cashbutton);
        creditentrybtn=(Button)findViewById(R.id.creditbutton);
        cashstdbutton=(Button)findViewById(R.id.cashstdbutton);
        cashchequebutton=(Button)findViewById(R.id.chequebutton);
        outstand=(Button)findViewById(R.id.outstand);
        cashexitbtn=(Button)findViewById(R.id.cashrexitbutton);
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
        cashexitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {MainActivity.this.mdipage.setVisibility(View.VISIBLE);MainActivity.this.cmdipage.setVisibility(View.GONE);cmn1="";
                    MainActivity.hideSoftkeyboard(MainActivity.this);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
            }
        });
        creditsavebtn=(Button)findViewById(R.id.creditsave);creditdelbtn=(Button)findViewById(R.id.creditdel);
        creditexitbtn=(Button)findViewById(R.id.creditexit);creditfindbtn=(Button)findViewById(R.id.cashfind);
        creditpartycode=(EditText)findViewById(R.id.creditpcode);creditamount=(EditText)findViewById(R.id.creditamount);
        creditsno=(EditText)findViewById(R.id.creditsno);
        creditWebview1=(WebView)findViewById(R.id.creditWebview);creditWebview1.loadData(customHtml,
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
                            int s3=buff.indexOf("</td>",s2);String iname=buff.substring(s2+17,s3);int spinnerPosition = arycmpname.getPosition(iname);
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
                    cash(creditpspinner.getSelectedItem().toString(), ""+creditamount.getText().toString(), "0", "0");
                    creditamount.setText("");Toast.makeText(v.getContext(),"Saved....", Toast.LENGTH_SHORT).show();MainActivity.hideSoftkeyboard(MainActivity.this);
                    File myFile = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+pcode+"/billcash.html");
                    if(myFile.exists()){creditWebview1.loadUrl("file:///"+myFile);}else{creditWebview1.loadData(customHtml, "text/html", "UTF-8");}
                }else{Toast.makeText(v.getContext(), "Check the Value", Toast.LENGTH_SHORT).show();}}
                    if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(creditpspinner.getSelectedItem().toString().indexOf("Select Giver Name",0)==-1&&creditamount.getText().toString().length()!=0){String pcode=getccode(creditpspinner.getSelectedItem().toString());
                        String Cashbill=cmpgetcreditbillno();
                        cmpbillcashstd(pcode, creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString());
                        cmpbillcashstdmonthwise(creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString());
                        cmpbillcash(pcode, creditpspinner.getSelectedItem().toString(), "C"+Cashbill, "Credit", ""+creditamount.getText().toString(), ""+getdate());
                        cmpcash(creditpspinner.getSelectedItem().toString(), ""+creditamount.getText().toString(), "0", "0");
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
        cashsavebtn=(Button)findViewById(R.id.cashsave);cashtypespinner=(Spinner)findViewById(R.id.cashcashtype);
        cashdelbtn=(Button)findViewById(R.id.cashdel);cashfindbtn=(Button)findViewById(R.id.cashfind);
        cashexitbtn=(Button)findViewById(R.id.cashexit);casheditbtn=(Button)findViewById(R.id.cashedit);
        cashamount=(EditText)findViewById(R.id.cashamount);cashpartycode=(EditText)findViewById(R.id.cashpcode);
        cashdate=(EditText)findViewById(R.id.chequedate);cashchequeno=(EditText)findViewById(R.id.chequeno);
        cashremarks=(EditText)findViewById(R.id.remark);cashbankname=(EditText)findViewById(R.id.bankname);
        cashsno=(EditText)findViewById(R.id.cashsno);
        cashWebview1=(WebView)findViewById(R.id.cashWebview);cashWebview1.loadData(customHtml,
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
                            String iname=buff.substring(s2+17,s3);int spinnerPosition = arycmpname.getPosition(iname);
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
        cashrprintbtn=(Button)findViewById(R.id.cashrprint);cashremailbtn=(Button)findViewById(R.id.cashrmail);
        cashrviewbtn=(Button)findViewById(R.id.cashrview);
        cashrexitbtn=(Button)findViewById(R.id.cashrexit);crpcode=(EditText)findViewById(R.id.crpcode);
        cryear=(EditText)findViewById(R.id.cryear);Cashprrptmonth=(CheckBox)findViewById(R.id.cashrptmonth);Cashprrptyear=(CheckBox)findViewById(R.id.cashrptyear);
        cashrWebview1=(WebView)findViewById(R.id.cashrptWebview);cashrWebview1.loadData(customHtml,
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
                }else {partname();cashrtspinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/partyname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"pcod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"pnam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+17,s3);int spinnerPosition = arypartyname.getPosition(iname);cashrtspinner.setSelection(spinnerPosition);}
                    }else{cashrtspinner.setSelection(0);}}
                }else if(cmn1.indexOf("Company Cash Entry",0)!=-1){if(crpcode.length()==1){getcname(crpcode.getText().toString().substring(0,1));
                }else if(crpcode.length()==2){getcname(crpcode.getText().toString().substring(0,2));
                }else {cmpname();cashrtspinner.setSelection(0);
                    StringBuffer buff=new StringBuffer(getfile(Environment.getExternalStorageDirectory()+"/CASHBOOK/cmpname.html"));
                    if(s.length()!=0){int s1=buff.indexOf("<td class=\"cod\">"+s.toString().substring(0,s.length())+"</td>");
                        if(s1!=-1){int s2=buff.indexOf("<td class=\"nam\">",s1);int s3=buff.indexOf("</td>",s2);
                            String iname=buff.substring(s2+17,s3);int spinnerPosition = arycmpname.getPosition(iname);
                            cashrtspinner.setSelection(spinnerPosition);}
                    }else{cashrtspinner.setSelection(0);}}}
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    cashrprintbtn.setEnabled(true);
                                    cashremailbtn.setEnabled(true);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
                                if(!file1.exists()){cashrWebview1.loadData(customHtml, "text/html", "UTF-8");
                                }else{cashrWebview1.loadUrl("file:///"+file1.toString());
                                    File file=new File(file1.toString());
                                    Uri uri_path = Uri.fromFile(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri_path, "text/html");intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(intent);
                                }}
                        else{
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+getpcode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Party/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+getccode(cashreportnamespinner.getSelectedItem().toString())+"/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
                                File file1 = new File(Environment.getExternalStorageDirectory()+"/CASHBOOK/Mobicash/Company/"+cryear.getText().toString().substring(2,cryear.length())+"/Cheque/"+cryear.getText().toString()+".html");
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
        pbtn1=(Button)findViewById(R.id.pasave);pbtn2=(Button)findViewById(R.id.paexit);
        ptxt1=(EditText)findViewById(R.id.pass1);ptxt2=(EditText)findViewById(R.id.pass2);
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
                    MainActivity.this.mdipage.setVisibility(View.VISIBLE);MainActivity.this.setingpage.setVisibility(View.GONE);
                }catch (Exception e){Toast.makeText(v.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
