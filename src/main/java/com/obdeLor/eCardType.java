/*
 * Three constants; eUnKwon comes first, so its ordinal is 0.
 */
package com.obdeLor;

/*证件类型*/
public enum eCardType {
    eUnKwon,
    eTwoGeneralCard,
    ePassportCard
}
