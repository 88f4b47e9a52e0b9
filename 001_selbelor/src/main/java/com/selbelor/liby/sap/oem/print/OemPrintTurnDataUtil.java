/*
 * Cuts the text of the first named XML element out of a string by index search, not with an XML
 * parser.
 */
package com.selbelor.liby.sap.oem.print;

import javax.xml.bind.JAXBException;

public class OemPrintTurnDataUtil {
    // Returns the text between <basetype> and </basetype> in data
    public static <T> T trunData(String data, String basetype) throws JAXBException {

        String beginTag = "<" + basetype + ">";

        int begin = data.indexOf(beginTag);

        int end = data.indexOf("</" + basetype + ">");

        // If either tag is absent, -1 reaches substring and it throws.
        data = data.substring(begin, end);

        data = data.replace(beginTag, "");

        T list = (T) data;
        return list;
    }
}
