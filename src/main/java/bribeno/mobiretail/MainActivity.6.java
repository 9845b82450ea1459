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

public class MainActivity extends AppCompatActivity
{
String Receipt="";
	private static String htmlText(String s)
	{
		return s==null?null:TextUtils.htmlEncode(s);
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
								buff.replace(d1, d2, "");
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
									amount=Float.valueOf(cashamt).floatValue();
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
								receipt("Rno:"+Receipt+"Extra", "", "", ""+amount,Receipt);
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
			}
			catch (Exception e2) 
			{
			
			}
		}
	}
}
