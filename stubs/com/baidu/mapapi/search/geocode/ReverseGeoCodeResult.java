// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: what the GeoCoder stand-in knows of a point (its
// address, and the area code and names of the location stand-in's fix).
package com.baidu.mapapi.search.geocode;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final String mAddress;
    private final int mAdcode;
    private final AddressComponent mAddressDetail = new AddressComponent();

    ReverseGeoCodeResult(String address, BDLocation area) {
        error = ERRORNO.NO_ERROR;
        mAddress = address;
        mAdcode = Integer.parseInt(area.getAdCode());
        mAddressDetail.province = area.getProvince();
        mAddressDetail.city = area.getCity();
        mAddressDetail.district = area.getDistrict();
    }

    public static class AddressComponent {
        public String countryName, province, city, district;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getAdcode() {
        return mAdcode;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
