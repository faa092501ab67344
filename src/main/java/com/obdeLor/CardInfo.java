package com.obdeLor;

/*读出的证件：type 0 身份证，1 港澳居住证，2 台湾居住证 (sfz)；3 外国人永居证新版 (foreigner)；4 旧版 (foreignerOld)*/
public class CardInfo {
    public int type;
    public Sfz sfz;
    public Foreigner foreigner;
    public ForeignerOld foreignerOld;
    public String sn;
    public String serialNo;
}
