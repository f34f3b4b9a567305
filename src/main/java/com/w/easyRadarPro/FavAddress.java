package com.w.easyRadarPro;

/**
 * One favourite as MyFavorite lists it; position is "lat\nlon" in degrees.
 */
public class FavAddress {
	public String position;
	public String name;
	public String address;
	public String description;
}
