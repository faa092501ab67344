// Stand-in for NewbieGuide's HighLight: a view left uncovered by the guide's veil, in a shape with
// round corners, grown by a padding.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        ROUND_RECTANGLE
    }

    public final View view;
    public final int round, padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.round = round;
        this.padding = padding;
    }
}
