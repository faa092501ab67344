/*
 * Public fields for one card read, holding the same kinds of data as Sfz under sz-, n- and
 * arr-prefixed names, plus the extra text fields szSNID and szDNID.
 */
package com.obdeLor;

/*二代证信息*/
public class TwoCardInfo {
    public String szTwoIdNo;
    public String szTwoIdName;
    public int nTwoIdSex;
    public String szTwoIdNation;
    public String szTwoIdBirthday;
    public String szTwoIdAddress;
    public String szTwoIdSignedDepartment;
    public String szTwoIdValidityPeriodBegin;
    public String szTwoIdValidityPeriodEnd;
    public byte[] arrTwoIdPhoto;
    public String szSNID;
    public String szDNID;
}
