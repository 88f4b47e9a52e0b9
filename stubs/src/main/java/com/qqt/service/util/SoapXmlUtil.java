package com.qqt.service.util;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the outside HTTP/SOAP client library (com.qqt.service), which is not available:
 * reads a SOAP reply into a JAXB class.
 */
public class SoapXmlUtil {

    /**
     * Finds the element {methodName}Response in namespace (any namespace when namespace is empty)
     * in the SOAP reply and unmarshals it into clazz by declared type, so the element name and
     * namespace need not match the class's root element. A reply that cannot be parsed or has no
     * such element is a JAXBException.
     */
    public static <T> T xml2Bean(Class<T> clazz, String soapResponseXml, String methodName, String namespace)
            throws JAXBException {
        String elementName = methodName + "Response";
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(soapResponseXml)));
        } catch (Exception e) {
            throw new JAXBException("soap response is not xml: " + e.getMessage(), e);
        }
        NodeList nodes = document.getElementsByTagNameNS(
                namespace == null || namespace.isEmpty() ? "*" : namespace, elementName);
        if (nodes.getLength() == 0) {
            throw new JAXBException("no " + elementName + " element in soap response");
        }
        return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(nodes.item(0), clazz).getValue();
    }
}
