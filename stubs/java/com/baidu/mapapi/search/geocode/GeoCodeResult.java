// Stand-in for the Baidu map SDK's GeoCodeResult (address to point); the stand-in geocoder never sends one.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
