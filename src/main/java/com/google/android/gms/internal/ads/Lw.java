package com.google.android.gms.internal.ads;

// Stand-in for an R8-obfuscated Mobile Ads SDK internal class (no registry serves it); only the
// members the dead, merged roles of city.CityDao name. Never called at run time.
public interface Lw {
   Object k(Object input) throws Zq, fo;
}
