package bribeno.mobiretail;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import java.io.File;
import java.io.FileWriter;

public class MainActivity extends AppCompatActivity {
    String cmn1 = "l";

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
