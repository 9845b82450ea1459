/*
 * Covers the giver master page, which stores givers in cmpname.html with codes C1, C2 and so on.
 * One test checks that the code box advances as names are saved. The other checks the blank-name
 * refusal, finds a giver by code and deletes that row.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GiverMasterTest extends CashBookScreens {
    @Test
    public void giversGetCodesC1AndC2() throws Exception {
        login();
        click(R.id.mdibutton10);
        click(R.id.master3);
        // With no givers yet the code box offers C1, and after a save it offers the next code.
        assertEquals("C1", text(R.id.pccode));
        type(R.id.addcname, "ABC TRADERS");
        click(R.id.cmpsvbtn);
        assertEquals("C2", text(R.id.pccode));
        type(R.id.addcname, "XYZ FINANCE");
        click(R.id.cmpsvbtn);
        String givers = read("cmpname.html");
        assertTrue(givers.contains("<td class=\"cod\">C1</td><td class=\"nam\">ABC TRADERS</td>"));
        assertTrue(givers.contains("<td class=\"cod\">C2</td><td class=\"nam\">XYZ FINANCE</td>"));
    }

    @Test
    public void findFillsTheBoxesAndDeleteRemovesTheRow() throws Exception {
        login();
        givers("ABC TRADERS", "XYZ FINANCE");
        click(R.id.mdibutton10);
        click(R.id.master3);
        // A save with no name typed is refused.
        click(R.id.cmpsvbtn);
        assertEquals("Giver Not a blank", toast());
        type(R.id.pccode, "C1");
        // Finding C1 fills the name box, and the delete then removes that giver.
        click(R.id.pcfind);
        assertEquals("ABC TRADERS", text(R.id.addcname));
        click(R.id.cmpdelbtn);
        String givers = read("cmpname.html");
        assertFalse(givers.contains("ABC TRADERS"));
        // The remaining giver becomes serial 1 and keeps its code C2.
        assertTrue(givers.contains("<td class=\"sno\">1</td><td class=\"cod\">C2</td><td class=\"nam\">XYZ FINANCE</td>"));
    }
}
