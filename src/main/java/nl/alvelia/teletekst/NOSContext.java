/*
 * Holds shared app flags and the data host, and turns page numbers into display labels.
 */
package nl.alvelia.teletekst;

public class NOSContext {
    public static boolean bookmarksDisabled = false;

    public final static String HOST = "https://data-service.example/";

    /**
     * Drops a trailing "-0" or "-1", so "101-1" gives "101" while "101-2" stays. A non-numeric
     * suffix fails to parse and leaves 0, so "101-x" also gives "101".
     */
    public static String getPageLabel(String pageNum) {
        String nr = pageNum;
        int pos = pageNum.lastIndexOf("-");
        if (pos > -1) {
            int subPageNr = 0;
            try {
                subPageNr = Integer.parseInt(pageNum.substring(pos + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sub-page 0 or 1 is the page itself, so the suffix is dropped
            if (subPageNr == 0 || subPageNr == 1) {
                nr = pageNum.substring(0, pos);
            }
        }
        return nr;
    }
}
