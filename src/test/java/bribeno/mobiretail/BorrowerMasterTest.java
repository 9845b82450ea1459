/*
 * Covers the borrower master page, where names are stored in partyname.html with codes P1, P2 and
 * so on. openMaster logs in, opens the page and saves each name it is given. The tests check the
 * code box, the stored rows, the refusal toasts for blank and repeated names, editing by code, and
 * renumbering after a delete.
 */
package bribeno.mobiretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BorrowerMasterTest extends CashBookScreens {
    void openMaster(String... names) {
        login();
        click(R.id.mdibutton10);
        click(R.id.master2);
        for (String name : names) {
            type(R.id.addpname, name);
            click(R.id.partysvbtn);
        }
    }

    @Test
    public void saveGivesCodesAndRefusesBlankOrRepeatedNames() throws Exception {
        openMaster();
        // With no borrowers yet, the code box offers P1, and after each save it offers the next
        // code.
        assertEquals("P1", text(R.id.addpcode));
        type(R.id.addpname, "RAVI");
        click(R.id.partysvbtn);
        assertEquals("P2", text(R.id.addpcode));
        type(R.id.addpname, "KUMAR");
        click(R.id.partysvbtn);
        String borrowers = read("partyname.html");
        assertTrue(borrowers.contains("<td class=\"sno\">1</td><td class=\"pcod\">P1</td><td class=\"pnam\">RAVI</td>"));
        assertTrue(borrowers.contains("<td class=\"sno\">2</td><td class=\"pcod\">P2</td><td class=\"pnam\">KUMAR</td>"));
        // A save with no name typed is refused.
        click(R.id.partysvbtn);
        assertEquals("Borrower Not a blank", toast());
        type(R.id.addpname, "RAVI");
        click(R.id.partysvbtn);
        assertEquals("Borrower Already Exits", toast());
        // The refused saves must leave the file exactly as it was.
        assertEquals(borrowers, read("partyname.html"));
    }

    @Test
    public void editUpdatesTheRowAndDeleteRenumbersTheRest() throws Exception {
        openMaster("RAVI", "KUMAR", "MOHAN");
        // Edit with an empty code box is refused before any lookup.
        type(R.id.addpcode, "");
        click(R.id.pdedit);
        assertEquals("Type PartyCode Value", toast());
        type(R.id.addpcode, "P2");
        click(R.id.pdedit);
        // Editing P2 loads its name, and the save that follows reports an update and rewrites the
        // P2 row.
        assertEquals("KUMAR", text(R.id.addpname));
        type(R.id.addpname, "KUMARAN");
        type(R.id.addphone, "98765");
        click(R.id.partysvbtn);
        assertEquals("Updated..", toast());
        // The phone number is stored as the id attribute of the phone cell.
        assertTrue(read("partyname.html").contains("<td class=\"pcod\">P2</td><td class=\"pnam\">KUMARAN</td><td class=\"padd\"></td><td class=\"ppho\" id=\"98765\">"));
        type(R.id.addpcode, "P1");
        // Deleting P1 renumbers the remaining serials to 1 and 2, while their codes P2 and P3 stay
        // the same.
        click(R.id.partydelbtn);
        String borrowers = read("partyname.html");
        assertFalse(borrowers.contains("RAVI"));
        assertTrue(borrowers.contains("<td class=\"sno\">1</td><td class=\"pcod\">P2</td>"));
        assertTrue(borrowers.contains("<td class=\"sno\">2</td><td class=\"pcod\">P3</td>"));
    }
}
