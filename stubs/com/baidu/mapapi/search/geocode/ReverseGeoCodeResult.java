// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: what the GeoCoder stand-in knows of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final String mAddress;
    private final AddressComponent mAddressDetail = new AddressComponent();

    ReverseGeoCodeResult(String address) {
        error = ERRORNO.NO_ERROR;
        mAddress = address;
    }

    public static class AddressComponent {
        public String countryName, province, city, district;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getAdcode() {
        return 0;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
