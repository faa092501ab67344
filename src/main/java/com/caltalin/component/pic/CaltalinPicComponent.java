package com.caltalin.component.pic;

/**
 * The image component: gives the display that loads pictures.
 */
public abstract class CaltalinPicComponent {

    public abstract IPicDisplay picDisplay();
}
