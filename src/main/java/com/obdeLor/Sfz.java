/*
 * Plain public fields for one card read: text data including address, an integer sex code and the
 * photo bytes.
 */
package com.obdeLor;

/*二代证及港澳台居住证信息*/
public class Sfz {
    public String no;
    public String name;
    public int sexCode;
    public String nation;
    public String birthday;
    public String address;
    public String department;
    public String beginTime;
    public String endTime;
    public byte[] photo;
}
