package com.obdeLor;

/*证件原始数据*/
public class ForeignerOldByte {
}
