/*
 * Plain holder for three passport strings, each starting as an empty string rather than null.
 */
package com.pelvevik.reader.bean;

public class PassportParam {
    public String passportNo;
    public String passportBirth;
    public String passportEnd;

    public PassportParam() {
        this.passportNo = "";
        this.passportBirth = "";
        this.passportEnd = "";
    }
}
