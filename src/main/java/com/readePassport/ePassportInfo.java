/*
 * Public fields for the data read from one electronic passport, face image bytes included; each
 * field stays null until it is assigned.
 */
package com.readePassport;

/*电子护照信息*/
public class ePassportInfo {
    public String szIdNo;
    public String szCNName;
    public String szENName;
    public String szSex;
    public String szCountry;
    public String szBirthday;
    public String szSignedDepartment;
    public String szValidityPeriodEnd;
    public byte[] faceImage;
}
