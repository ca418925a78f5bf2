/*
 * Strips a trailing "-1" or "-0" from a page string, so "101-1" gives "101"; other strings come
 * back unchanged.
 */
package nl.alvelia.teletekst.util;

public class PageStringUtil {
    public static String getTruePageNumber(String pageString){
        String subStr=pageString.substring(pageString.length()-2);
        if (subStr.equals("-1")||subStr.equals("-0"))
        {
            return pageString.substring(0,pageString.length()-2);
        }
        return pageString;
    }
}
