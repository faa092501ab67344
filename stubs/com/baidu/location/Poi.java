// Stand-in for the Baidu location SDK's Poi: a point of interest near a fix.
package com.baidu.location;

public class Poi {
    private final String mId, mName;
    private final double mRank;

    public Poi(String id, String name, double rank) {
        mId = id;
        mName = name;
        mRank = rank;
    }

    public String getId() { return mId; }
    public String getName() { return mName; }
    public double getRank() { return mRank; }
}
