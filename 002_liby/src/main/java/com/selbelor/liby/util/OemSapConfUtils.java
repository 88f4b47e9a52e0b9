/*
 * Holds the SAP SOAP connection settings in static fields: shared credentials and a namespace,
 * plus a URL and a method name for each of four services. The values are loaded once from the
 * service_data_sap resource bundle when the class initializes. Getters expose the loaded values
 * and setters overwrite them for the whole process. A caller that copies a value into its own
 * static field, as OemDeliveryBackSapUtil does, keeps the value from its own initialization time.
 * The JVM runs the static block on first use of the class, so the getters never see unloaded
 * fields.
 */
package com.selbelor.liby.util;

import java.util.ResourceBundle;

public class OemSapConfUtils {

    private static String serviceUsername;
    private static String servicePassword;
    private static String NameSpace;
    private static String oemFeedUrl;
    private static String oemFeedServiceMethod;
    private static String oemInsteadUrl;
    private static String oemInsteadServiceMethod;
    private static String materialBatchUrl;
    private static String materialBatchServiceMethod;
    private static String oemDeliveryConUrl;
    private static String oemDeliveryConServiceMethod;

    static {
        // ResourceBundle.getBundle and getString throw MissingResourceException when the bundle or
        // any listed key is absent. Thrown from this static block, that fails class
        // initialization, so the first access raises ExceptionInInitializerError and later
        // accesses raise NoClassDefFoundError. A key with an empty value is still accepted.
        ResourceBundle rb = java.util.ResourceBundle.getBundle("service_data_sap");

        oemFeedUrl = rb.getString("soap.oemFeed.inforecord.url");
        oemFeedServiceMethod = rb.getString("soap.oemFeed.inforecord.method");

        oemInsteadUrl = rb.getString("soap.oemInstead.inforecord.url");
        oemInsteadServiceMethod = rb.getString("soap.oemInstead.inforecord.method");

        materialBatchUrl = rb.getString("soap.materialBatch.inforecord.url");
        materialBatchServiceMethod = rb.getString("soap.materialBatch.inforecord.method");

        oemDeliveryConUrl = rb.getString("soap.oemDeliveryCon.inforecord.url");
        oemDeliveryConServiceMethod = rb.getString("soap.oemDeliveryCon.inforecord.method");

        // These are shared by all four services. OemDeliveryBackSapUtil sends them as Basic auth
        // only when the username is non-empty.
        serviceUsername = rb.getString("soap.inforecord.username");
        servicePassword = rb.getString("soap.inforecord.password");
        NameSpace = rb.getString("soap.inforecord.ns");

    }

    public static String getServiceUsername() {
        return serviceUsername;
    }

    /**
     * Setters replace the value for every later caller of the matching getter in the same class
     * loader.
     */
    public static void setServiceUsername(String serviceUsername) {
        OemSapConfUtils.serviceUsername = serviceUsername;
    }

    public static String getServicePassword() {
        return servicePassword;
    }

    public static void setServicePassword(String servicePassword) {
        OemSapConfUtils.servicePassword = servicePassword;
    }

    public static String getNameSpace() {
        return NameSpace;
    }

    /**
     * Unlike the other setters, this assigns the field without the class prefix. It works because
     * the parameter name differs in case from the field NameSpace.
     */
    public static void setNameSpace(String nameSpace) {
        NameSpace = nameSpace;
    }

    public static String getOemFeedUrl() {
        return oemFeedUrl;
    }

    public static void setOemFeedUrl(String oemFeedUrl) {
        OemSapConfUtils.oemFeedUrl = oemFeedUrl;
    }

    public static String getOemFeedServiceMethod() {
        return oemFeedServiceMethod;
    }

    public static void setOemFeedServiceMethod(String oemFeedServiceMethod) {
        OemSapConfUtils.oemFeedServiceMethod = oemFeedServiceMethod;
    }

    public static String getOemInsteadUrl() {
        return oemInsteadUrl;
    }

    public static void setOemInsteadUrl(String oemInsteadUrl) {
        OemSapConfUtils.oemInsteadUrl = oemInsteadUrl;
    }

    public static String getOemInsteadServiceMethod() {
        return oemInsteadServiceMethod;
    }

    public static void setOemInsteadServiceMethod(String oemInsteadServiceMethod) {
        OemSapConfUtils.oemInsteadServiceMethod = oemInsteadServiceMethod;
    }

    public static String getMaterialBatchUrl() {
        return materialBatchUrl;
    }

    public static void setMaterialBatchUrl(String materialBatchUrl) {
        OemSapConfUtils.materialBatchUrl = materialBatchUrl;
    }

    public static String getMaterialBatchServiceMethod() {
        return materialBatchServiceMethod;
    }

    public static void setMaterialBatchServiceMethod(String materialBatchServiceMethod) {
        OemSapConfUtils.materialBatchServiceMethod = materialBatchServiceMethod;
    }

    public static String getOemDeliveryConUrl() {
        return oemDeliveryConUrl;
    }

    public static void setOemDeliveryConUrl(String oemDeliveryConUrl) {
        OemSapConfUtils.oemDeliveryConUrl = oemDeliveryConUrl;
    }

    public static String getOemDeliveryConServiceMethod() {
        return oemDeliveryConServiceMethod;
    }

    public static void setOemDeliveryConServiceMethod(String oemDeliveryConServiceMethod) {
        OemSapConfUtils.oemDeliveryConServiceMethod = oemDeliveryConServiceMethod;
    }
}
