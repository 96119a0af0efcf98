// Stand-in for Audience Network's AdView (not served): only the type is used; no ad is ever filled.
package com.facebook.ads;

public class AdView {
}
