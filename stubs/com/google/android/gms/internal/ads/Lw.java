package com.google.android.gms.internal.ads;

// Stand-in for a Mobile Ads SDK internal class (no registry serves the SDK); only the members
// that the unused roles of city.CityDao name. Never called at run time.
public interface Lw {
   Object k(Object input) throws Zq, fo;
}
