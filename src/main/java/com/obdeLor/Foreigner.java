/*
 * Plain data holder for one card read: text fields, a numeric sex code and the raw photo bytes,
 * with no behaviour.
 */
package com.obdeLor;

/*外国人永久居留身份证(新版)*/
public class Foreigner {
    public String no;
    public String name;
    public String enName;
    public int sexCode;
    public String nation;
    public String countryCode;
    public String country;
    public String birthday;
    public String department;
    public String beginTime;
    public String endTime;
    public byte[] photo;
}
