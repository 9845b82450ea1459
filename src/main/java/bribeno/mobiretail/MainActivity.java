package bribeno.mobiretail;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import java.io.File;
import java.util.List;

// View fields for the app's screens (login, master data, cash and credit entry, reports,
// transport and settings), along with some list adapters, lists and default string values.
public class MainActivity extends AppCompatActivity {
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
    Button cen;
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
}
