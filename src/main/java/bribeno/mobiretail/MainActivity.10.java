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

public class MainActivity extends AppCompatActivity
{

	public void cmpsalechequeentry(String billno,String billdate,String pname,String cno,String cbank,String remarks,String camount,String cdate,String Status)
	{
			billno=escapeHtml(billno);
			billdate=escapeHtml(billdate);
			pname=escapeHtml(pname);
			cno=escapeHtml(cno);
			cbank=escapeHtml(cbank);
			remarks=escapeHtml(remarks);
			cdate=escapeHtml(cdate);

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
				// A receipt number not yet in the report adds a new row at the end, whatever
				// Status says.
				if(j==-1) {
			buff.insert(buff.length(), "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+new DecimalFormat("##.00").format(Float.valueOf(camount))+"</td></tr>");
				} else {

					// j points into the bno cell, so searching back from j+10 finds the <tr> that
					// opens the row holding it.
					j1=buff.lastIndexOf("<tr>",j+10);
					j2=buff.indexOf("</tr>",j1+10);
					// Any Status that contains "Delete" removes the row; any other Status rewrites
					// it in place.
					if(Status.indexOf("Delete",0)==-1)
					{
					  buff.replace(j1, j2, "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+new DecimalFormat("##.00").format(Float.valueOf(camount))+"</td></tr>");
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
			fWriter.write((buff.toString()+"<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>"+(new DecimalFormat("##.00").format(ttl))+"</b></td></tr></table></body></html>"));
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
						Toast.makeText(MainActivity.this, "SaleCheque Error", 1).show();
					} catch (Exception e1) {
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
				buff2.insert(buff2.length(), "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+(new DecimalFormat("##.00").format(Float.valueOf(camount)))+"</td></tr>");
				} else {

					j1=buff2.lastIndexOf("<tr>",j+10);
					j2=buff2.indexOf("</tr>",j1+10);
					if(Status.indexOf("Delete",0)==-1)
					{
					  buff2.replace(j1, j2, "<tr><td class=\"sno\">"+1+"</td><td class=\"bno\">"+billno+"</td><td class=\"bdt\">"+billdate+"</td><td class=\"pnme\">"+pname+"</td><td class=\"cno\">"+cno+"</td><td class=\"cdt\">"+cdate+"</td><td class=\"cbn\">"+cbank+"</td><td class=\"rms\">"+remarks+"</td><td class=\"camt\">"+(new DecimalFormat("##.00").format(Float.valueOf(camount)))+"</td></tr>");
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
			fWriter.write((buff2.toString()+"<tr><td colspan=\"8\" class=\"td1\"><b>Total:</b></td><td class=\"td1\"><b>"+(new DecimalFormat("##.00").format(ttl))+"</b></td></tr></table></body></html>"));
			fWriter.flush();
			fWriter.close();


				} catch (Exception e) {
					try {
						FileWriter fWriter = new FileWriter(file2);
						fWriter.write(""+Catchstr2+"");
						fWriter.flush();
						fWriter.close();
						Toast.makeText(MainActivity.this, "SaleCheque Error", 1).show();
					} catch (Exception e1) {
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
		rno=escapeHtml(rno);
		rdate=escapeHtml(rdate);
		pcode=escapeHtml(pcode);
		pname=escapeHtml(pname);
		cashtype=escapeHtml(cashtype);
		Cno=escapeHtml(Cno);
		Cdate=escapeHtml(Cdate);
		Bname=escapeHtml(Bname);
		remarks=escapeHtml(remarks);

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
		   }else{ buff=new StringBuffer(getfile(""+file.toString()));
		   Catchstr=buff.toString();
		       file.delete();file.createNewFile();}
		    // The closing tag is cut off so new rows go inside the table. If there is no </table>,
		    // the replace throws and control goes to the catch block.
		    buff.replace(buff.indexOf("</table>",0), buff.length(),"");
		    int j=buff.indexOf("<td class=\"rno\">"+rno+"</td>");
		   if(j==-1) {
			// The amount is stored with two decimal places, e.g. 7.5 is written as "7.50".
			buff.insert(buff.length(),"<tr><td class=\"rno\">"+rno+"</td><td class=\"rdate\">"+rdate+"</td><td class=\"pcode\">"+pcode+"</td><td class=\"pname\">"+pname+"</td><td class=\"ctype\">"+cashtype+"</td><td class=\"cheque\">"+Cno+"</td><td class=\"cdate\">"+Cdate+"</td><td class=\"amount\">"+new DecimalFormat("##.00").format(Float.valueOf(amount))+"</td><td class=\"cbank\">"+Bname+"</td><td class=\"remarks\">"+remarks+"</td></tr>");

		   } else {
			int j1=buff.lastIndexOf("<tr>",j+10);
			int j2=buff.indexOf("</tr>",j1+10);
			if(type.indexOf("Delete",0)==-1)
			{
			  buff.replace(j1, j2, "<tr><td class=\"rno\">"+rno+"</td><td class=\"rdate\">"+rdate+"</td><td class=\"pcode\">"+pcode+"</td><td class=\"pname\">"+pname+"</td><td class=\"ctype\">"+cashtype+"</td><td class=\"cheque\">"+Cno+"</td><td class=\"cdate\">"+Cdate+"</td><td class=\"amount\">"+new DecimalFormat("##.00").format(Float.valueOf(amount))+"</td><td class=\"cbank\">"+Bname+"</td><td class=\"remarks\">"+remarks+"</td></tr>");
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
				Toast.makeText(MainActivity.this, "Saleentry Error", 1).show();
			} catch (Exception e1) {
			}
		}

	}

	/**
	 * This keeps one file per receipt with a row for each bill, holding its credit, debit and
	 * balance, each formatted to two decimals.
	 */
	public void cmpreceipt(String billno,String crd,String deb,String bal,String receipt)
	{
		billno=escapeHtml(billno);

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

			k1=buff.indexOf("<td class=\"bno\">"+billno+"</td>");
			if(k1==-1) {
				buff.insert(buff.length(), "<tr><td class=\"sno\">"+1+"</td><td class=\"td\">"+billno+"</td><td class=\"crd\">"+(new DecimalFormat("##.00").format(Float.valueOf(crd)))+"</td><td class=\"deb\">"+(new DecimalFormat("##.00").format(Float.valueOf(deb)))+"</td><td class=\"bal\">"+(new DecimalFormat("##.00").format(Float.valueOf(bal)))+"</td></tr>");
				trystr=buff.toString();
			} else {
				j1=buff.lastIndexOf("<tr>",k1+10);
				j2=buff.indexOf("</tr>",j1+10);
				buff.replace(j1, j2, "<tr><td class=\"sno\">"+1+"</td><td class=\"td\">"+billno+"</td><td class=\"crd\">"+(new DecimalFormat("##.00").format(Float.valueOf(crd)))+"</td><td class=\"deb\">"+(new DecimalFormat("##.00").format(Float.valueOf(deb)))+"</td><td class=\"bal\">"+(new DecimalFormat("##.00").format(Float.valueOf(bal)))+"</td></tr>");
			}
			FileWriter fWriter = new FileWriter(myFile);
			fWriter.write((buff.toString()+"</table></body></html>"));
			fWriter.flush();
			fWriter.close();

		} catch (Exception e) {
			// Here the exception text itself is shown, and then the text saved in trystr is
			// written back.
			Toast.makeText(MainActivity.this, e.toString(), 1).show();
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
	 * A null stays null, and other values have their HTML special characters encoded.
	 */
	private static String escapeHtml(String s)
	{
		return s == null ? null : TextUtils.htmlEncode(s);
	}


}
