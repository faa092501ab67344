// Stand-in for BGABanner's BGALocalImageSize: the largest size local banner images are decoded at.
// The minimum sizes are for smaller screens; decoding down to the maximum is all the stand-in does.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth, maxHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
