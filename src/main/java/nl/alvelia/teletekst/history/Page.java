/*
 * Serializable history entry holding a page's data and number; toString returns only the number.
 */
package nl.alvelia.teletekst.history;

import java.io.Serializable;

public class Page implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pageData;
    public String pageNumber;

    @Override
    public String toString() {
        return pageNumber;
    }
}
